package com.obmelix.starface.oci.processing.parser.internal;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.GroupTrackerData;
import com.obmelix.starface.oci.processing.events.InternalGroupForwardEvent;
import com.obmelix.starface.oci.processing.executor.AccountExecutor;

import de.starface.ch.processing.routing.api.CallRoutingApi;

/**
 * Parser for internal group CallForwards
 * 
 *
 */
public class GroupForwardParser extends InternalGroupEventParser<InternalGroupForwardEvent> {

		/**
		 * Sole constructor
		 * 
		 * @param data 								the GroupTrackerData for the target group
		 * @param eventSender 					the InternalExecutor for parsers
		 * @param event								the InternalGroupForwardEvent to parse
		 * @param accountData					the corresponding AccountDataCache
 		 * @param log 			 					the OciLogger
 		 * @param starfaceSettings 		the StarfaceConfigSettings
 		 * @param callRoutingApi 			the CallRoutingApi
		 * @param ociEventExecutor		the corresponding OciEventExecutor
		 */
		public GroupForwardParser(GroupTrackerData data, AccountExecutor eventSender, InternalGroupForwardEvent event, AccountDataCache accountData, OciLogger log, StarfaceConfigSettings starfaceSettings, CallRoutingApi callRoutingApi, OciEventHandler ociEventExecutor) {
				// All arguments are passed through unchanged. Forward events are accepted for the
				// group, but this parser does not change the call register or send any OCI event
				// for them.
				super(data, eventSender, event, accountData, log, starfaceSettings, callRoutingApi, ociEventExecutor);
		}

		@Override
		public void parseEvent(InternalGroupForwardEvent event) {
		}

}
