package com.obmelix.starface.oci.processing.parser.internal;

import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.UserTrackerData;
import com.obmelix.starface.oci.processing.events.IgnoreCallIdChangesEvent;
import com.obmelix.starface.oci.processing.executor.AccountExecutor;
import com.obmelix.starface.oci.processing.models.ModifiableCall;

import de.starface.ch.processing.routing.api.CallRoutingApi;

import java.util.UUID;

/**
 * The Parser to process how many CallIdChanges the DataObject has to ignore
 * 
 *
 */
public class IgnoreCallIdChangesParser extends InternalUserEventParser<IgnoreCallIdChangesEvent> {

		/**
		 * Sole constructor
		 * 
		 * @param data 							the UserDataObject with the Data to parse
		 * @param eventSender        the InternalExecutor for the Parser
		 * @param event							the IgnoreCallIdChangesEvent
		 * @param accountData 			the corresponding AccountDataCache
		 * @param log 							the OciLogger
		 * @param starfaceSettings 	the StarfaceConfigSettings
		 * @param callRoutingApi 		the CallRoutingApi
		 */
		public IgnoreCallIdChangesParser(UserTrackerData data, AccountExecutor eventSender, IgnoreCallIdChangesEvent event, 
						AccountDataCache accountData, OciLogger log, StarfaceConfigSettings starfaceSettings, CallRoutingApi callRoutingApi) {
				super(data, eventSender, event, accountData, log, starfaceSettings, callRoutingApi);
		}

		@Override
		public void parseEvent(IgnoreCallIdChangesEvent event) {
				UUID callId = event.getCallId();
				// The amount only applies to a call already in this user's register. For an
				// unknown call ID it is discarded, not kept for later.
				if(data.getCallRegister().containsKey(callId)) {
						ModifiableCall call = data.getCallRegister().get(callId);
						// The amount from the event is handed to the call as is. How it combines
						// with an earlier amount is decided by the call.
						call.setIgnoreIdChange(event.getAmountToIgnore());
				}
		}

}
