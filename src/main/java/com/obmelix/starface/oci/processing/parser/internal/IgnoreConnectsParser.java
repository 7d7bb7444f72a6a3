package com.obmelix.starface.oci.processing.parser.internal;

import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.UserTrackerData;
import com.obmelix.starface.oci.processing.events.IgnoreConnectsEvent;
import com.obmelix.starface.oci.processing.executor.AccountExecutor;
import com.obmelix.starface.oci.processing.models.ModifiableCall;

import de.starface.ch.processing.routing.api.CallRoutingApi;

import java.util.UUID;

/**
 * The parser to process how many connect events the DataObject has to ignore
 * 
 *
 */
public class IgnoreConnectsParser extends InternalUserEventParser<IgnoreConnectsEvent> {

		/**
		 * Sole constructor
		 * 
		 * @param data 	the target UserDataObject
		 * @param eventSender the InternalExecutor for the Parser
		 * @param event	the IgnoreConnectEvent
		 * @param accountData	the corresponding AccountDataCache
		 * @param log	the OciLogger
		 * @param starfaceSettings the StarfaceConfigSettings
		 * @param callRoutingApi the CallRoutingApi
		 */
		public IgnoreConnectsParser(UserTrackerData data, AccountExecutor eventSender, IgnoreConnectsEvent event, 
						AccountDataCache accountData, OciLogger log, StarfaceConfigSettings starfaceSettings, CallRoutingApi callRoutingApi) {
				super(data, eventSender, event, accountData, log, starfaceSettings, callRoutingApi);
		}

		@Override
		public void parseEvent(IgnoreConnectsEvent event) {
				UUID callId = event.getCallId();
				// Only known calls take the amount. An IgnoreConnectsEvent for a call ID not in
				// the register has no effect.
				if(data.getCallRegister().containsKey(callId)) {
						ModifiableCall call = data.getCallRegister().get(callId);
						// The amount from the event is passed to the call unchanged. Any counting
						// down is done by the call itself.
						call.setIgnoreConnects(event.getAmountToIgnore());
				}
		}

}
