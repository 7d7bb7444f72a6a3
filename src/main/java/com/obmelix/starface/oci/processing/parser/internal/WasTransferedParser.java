package com.obmelix.starface.oci.processing.parser.internal;

import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.UserTrackerData;
import com.obmelix.starface.oci.processing.events.WasTransferedEvent;
import com.obmelix.starface.oci.processing.executor.AccountExecutor;

import de.starface.ch.processing.routing.api.CallRoutingApi;

import java.util.UUID;

/**
 * The Parser to mark a call of the user as transferred
 *
 *
 */
public class WasTransferedParser extends InternalUserEventParser<WasTransferedEvent> {

		/**
		 * Sole constructor
		 *
		 * @param data 							the target UserTrackerData
		 * @param eventSender 			the InternalExecutor for the Parser
		 * @param event							the WasTransferedEvent
		 * @param accountData 			the corresponding AccountDataCache
		 * @param log 							the OciLogger
		 * @param starfaceSettings 	the StarfaceConfigSettings
		 * @param callRoutingApi 		the CallRoutingApi
		 */
		public WasTransferedParser(UserTrackerData data, AccountExecutor eventSender, WasTransferedEvent event,
						AccountDataCache accountData, OciLogger log, StarfaceConfigSettings starfaceSettings, CallRoutingApi callRoutingApi) {
				super(data, eventSender, event, accountData, log, starfaceSettings, callRoutingApi);
		}

		@Override
		public void parseEvent(WasTransferedEvent event) {
				UUID callId = event.getCallId();
				// Only a call already in this user's register is marked.
				if(data.getCallRegister().containsKey(callId)) {
						data.getCallRegister().get(callId).setTransfered();
				}
		}
}
