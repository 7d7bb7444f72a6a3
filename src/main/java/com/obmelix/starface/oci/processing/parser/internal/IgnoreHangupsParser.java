package com.obmelix.starface.oci.processing.parser.internal;

import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.UserTrackerData;
import com.obmelix.starface.oci.processing.events.IgnoreHangupsEvent;
import com.obmelix.starface.oci.processing.executor.AccountExecutor;
import com.obmelix.starface.oci.processing.models.ModifiableCall;

import de.starface.ch.processing.routing.api.CallRoutingApi;

import java.util.UUID;

/**
 * The parser to process how many HangupEvents the DataObject has to ignore
 * 
 *
 */
public class IgnoreHangupsParser extends InternalUserEventParser<IgnoreHangupsEvent> {

		/**
		 * Sole constructor
		 * 
		 * @param data 	the target UserDataObject
		 * @param eventSender		the InternalExecutor 
		 * @param event	the IgnoreHangupEvent to parse
		 * @param accountData	the corresponding AccountDataCache
		 * @param log	the OciLogger
		 * @param starfaceSettings the StarfaceConfigSettings
		 * @param callRoutingApi the CallRoutingApi
		 */
		public IgnoreHangupsParser(UserTrackerData data, AccountExecutor eventSender, IgnoreHangupsEvent event, 
						AccountDataCache accountData, OciLogger log, StarfaceConfigSettings starfaceSettings, CallRoutingApi callRoutingApi) {
				super(data, eventSender, event, accountData, log, starfaceSettings, callRoutingApi);
		}

		@Override
		public void parseEvent(IgnoreHangupsEvent event) {

				UUID callId = event.getCallId();
				// A call ID missing from the register makes this event a no-op. Nothing is stored
				// for a call that appears later.
				if(data.getCallRegister().containsKey(callId)) {
						ModifiableCall call = data.getCallRegister().get(callId);
						// The amount from the event is handed over to the call unchanged.
						call.setIgnoreHangups(event.getAmountToIgnore());
				}
		}
}
