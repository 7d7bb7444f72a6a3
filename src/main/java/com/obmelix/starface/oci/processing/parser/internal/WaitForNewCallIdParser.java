package com.obmelix.starface.oci.processing.parser.internal;

import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.UserTrackerData;
import com.obmelix.starface.oci.processing.events.WaitForNewCallIdEvent;
import com.obmelix.starface.oci.processing.executor.AccountExecutor;

import de.starface.ch.processing.routing.api.CallRoutingApi;

import java.util.UUID;

/**
 * The Parser to let the user wait for a call that will get the submitted id: until one of the
 * user's calls changes to it, internal events for that id are buffered
 *
 *
 */
public class WaitForNewCallIdParser extends InternalUserEventParser<WaitForNewCallIdEvent> {

		/**
		 * Sole constructor
		 *
		 * @param data 							the target UserTrackerData
		 * @param eventSender 			the InternalExecutor for the Parser
		 * @param event							the WaitForNewCallIdEvent
		 * @param accountData 			the corresponding AccountDataCache
		 * @param log 							the OciLogger
		 * @param starfaceSettings 	the StarfaceConfigSettings
		 * @param callRoutingApi 		the CallRoutingApi
		 */
		public WaitForNewCallIdParser(UserTrackerData data, AccountExecutor eventSender, WaitForNewCallIdEvent event,
						AccountDataCache accountData, OciLogger log, StarfaceConfigSettings starfaceSettings, CallRoutingApi callRoutingApi) {
				super(data, eventSender, event, accountData, log, starfaceSettings, callRoutingApi);
		}

		@Override
		public void parseEvent(WaitForNewCallIdEvent event) {
				UUID callId = event.getCallId();
				// A user who already has a call with this id needs no new one.
				if(data.getCallRegister().containsKey(callId)) {
						return;
				}
				data.setNewCallIdToWaitFor(callId);
		}
}
