package com.obmelix.starface.oci.processing.parser.internal;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.GroupTrackerData;
import com.obmelix.starface.oci.processing.events.InternalGroupEvent;
import com.obmelix.starface.oci.processing.executor.AccountExecutor;

import de.starface.ch.processing.routing.api.CallRoutingApi;

/**
 * Internal base class for group parsers
 * 
 *
 */
public abstract class InternalGroupEventParser<E extends InternalGroupEvent> extends InternalEventParser<GroupTrackerData, AccountExecutor, E> {

		/**
		 * Target for OCI events sent to listeners, kept apart from eventSender, which only carries
		 * internal events. Group parsers report ringing, connect and hangup through it.
		 */
		protected final OciEventHandler ociEventExecutor;
		
		/**
		 * Sole constructor
		 * 
		 * @param data							the target group data
		 * @param eventSender 			the EventExecutor
		 * @param event 						the submitted InternalGroupEvent
		 * @param accountData 			the corresponding AccountDataCache
		 * @param log 							the OciLogger
		 * @param starfaceSettings 	the StarfaceConfigSettings
		 * @param callRoutingApi 		the CallRoutingApi
		 * @param ociEventExecutor 	the OciEventExecutor
		 */
		public InternalGroupEventParser(GroupTrackerData data, AccountExecutor eventSender, E event, AccountDataCache accountData, OciLogger log, StarfaceConfigSettings starfaceSettings, CallRoutingApi callRoutingApi, OciEventHandler ociEventExecutor) {
				super(data, eventSender, event, accountData, log, starfaceSettings, callRoutingApi);
				this.ociEventExecutor = ociEventExecutor;
		}

}
