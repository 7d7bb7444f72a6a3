package com.obmelix.starface.oci.processing.parser.internal;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.enums.CallState;
import com.obmelix.starface.oci.events.HangupEvent;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.UserTrackerData;
import com.obmelix.starface.oci.processing.events.QueueCallWasFinishedEvent;
import com.obmelix.starface.oci.processing.executor.AccountExecutor;
import com.obmelix.starface.oci.processing.models.ModifiableCall;
import com.obmelix.starface.oci.processing.tracker.UserTracker;

import de.starface.ch.processing.routing.api.CallRoutingApi;

import java.util.UUID;

/**
 * The Parser to end the queue call an agent answered: the call was registered under the queue
 * call id, so the agent's own hangup does not find it
 *
 *
 */
public class QueueCallWasFinishedParser extends InternalUserEventParser<QueueCallWasFinishedEvent> {

		private final OciEventHandler ociEventExecutor;
		private final UserTracker userTracker;

		/**
		 * Sole constructor
		 *
		 * @param data 							the UserTrackerData of the agent
		 * @param eventSender 			the InternalExecutor for the Parser
		 * @param event							the QueueCallWasFinishedEvent
		 * @param accountData 			the corresponding AccountDataCache
		 * @param log 							the OciLogger
		 * @param starfaceSettings 	the StarfaceConfigSettings
		 * @param callRoutingApi 		the CallRoutingApi
		 * @param ociEventExecutor	the OciEventExecutor for the HangupEvent
		 * @param userTracker 			the UserTracker, to drop the data of a user without calls
		 */
		public QueueCallWasFinishedParser(UserTrackerData data, AccountExecutor eventSender, QueueCallWasFinishedEvent event, AccountDataCache accountData,
						OciLogger log, StarfaceConfigSettings starfaceSettings, CallRoutingApi callRoutingApi, OciEventHandler ociEventExecutor, UserTracker userTracker) {
				super(data, eventSender, event, accountData, log, starfaceSettings, callRoutingApi);
				this.ociEventExecutor = ociEventExecutor;
				this.userTracker = userTracker;
		}

		@Override
		public void parseEvent(QueueCallWasFinishedEvent event) {
				UUID callId = event.getCallId();
				if(!data.getCallRegister().containsKey(callId)) {
						return;
				}
				ModifiableCall modifiableCall = data.getCallRegister().get(callId);
				modifiableCall.setState(CallState.HANGUP);
				// A hangup already reported for the call is not reported again.
				if(modifiableCall.getHangupTime() == null) {
						modifiableCall.setHangupTime();
						modifiableCall.saveLastCall();
						ociEventExecutor.onCallEvent(new HangupEvent(data.getUser(), modifiableCall.clone()));
				}
				data.getCallRegister().remove(callId);
				if(data.getCallRegister().isEmpty()) {
						userTracker.removeData(data.getUser().getId());
				}
		}
}
