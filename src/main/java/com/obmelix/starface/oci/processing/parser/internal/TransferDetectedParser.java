package com.obmelix.starface.oci.processing.parser.internal;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.events.TransferEvent;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.UserTrackerData;
import com.obmelix.starface.oci.processing.events.TransferDetectedEvent;
import com.obmelix.starface.oci.processing.executor.AccountExecutor;
import com.obmelix.starface.oci.processing.models.ModifiableCall;

import de.starface.ch.processing.routing.api.CallRoutingApi;

import java.util.UUID;

/**
 * The Parser for a transfer that the target's side detected: the forwarding user reports the
 * transfer of its call to the target
 *
 *
 */
public class TransferDetectedParser extends InternalUserEventParser<TransferDetectedEvent> {

		private final OciEventHandler ociEventExecutor;

		/**
		 * Sole constructor
		 *
		 * @param data 							the UserTrackerData of the forwarding user
		 * @param eventSender 			the InternalExecutor for the Parser
		 * @param event							the TransferDetectedEvent
		 * @param accountData 			the corresponding AccountDataCache
		 * @param log 							the OciLogger
		 * @param starfaceSettings 	the StarfaceConfigSettings
		 * @param callRoutingApi 		the CallRoutingApi
		 * @param ociEventExecutor	the OciEventExecutor for the TransferEvent
		 */
		public TransferDetectedParser(UserTrackerData data, AccountExecutor eventSender, TransferDetectedEvent event, AccountDataCache accountData,
						OciLogger log, StarfaceConfigSettings starfaceSettings, CallRoutingApi callRoutingApi, OciEventHandler ociEventExecutor) {
				super(data, eventSender, event, accountData, log, starfaceSettings, callRoutingApi);
				this.ociEventExecutor = ociEventExecutor;
		}

		@Override
		public void parseEvent(TransferDetectedEvent event) {
				UUID callId = event.getCallId();
				// Only a call of the forwarding user is reported, and only once.
				if(!data.getCallRegister().containsKey(callId)) {
						return;
				}
				ModifiableCall modifiableCall = data.getCallRegister().get(callId);
				if(modifiableCall.wasTransfered()) {
						return;
				}
				ociEventExecutor.onCallEvent(new TransferEvent(data.getUser(), event.getTarget(), modifiableCall.clone(), event.getType()));
				modifiableCall.setTransfered();
		}
}
