package com.obmelix.starface.oci.processing.parser.internal;

import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.UserTrackerData;
import com.obmelix.starface.oci.processing.events.QueueCallWasAnsweredEvent;
import com.obmelix.starface.oci.processing.executor.AccountExecutor;
import com.obmelix.starface.oci.processing.models.ModifiableCall;
import com.obmelix.starface.oci.processing.models.ModifiableQueueCall;

import de.starface.ch.processing.routing.api.CallRoutingApi;

/**
 * The Parser to process internal events who occur because of a new queue
 * call for a user
 * 
 *
 */
public class QueueCallWasAnsweredParser extends InternalUserEventParser<QueueCallWasAnsweredEvent> {

		
		/**
		 * Sole constructor 
		 * 
		 * @param data 							the UserDataObject to parse
		 * @param eventSender 			the InternalUserExecutor for new Events
		 * @param event 						the QueueCallWasAnsweredEvent to parse
		 * @param accountData 			the corresponding AccountDataCache
		 * @param log 							the OciLogger
		 * @param starfaceSettings 	the StarfaceConfigSettings
		 * @param callRoutingApi 		the CallRoutingApi
		 */
		public QueueCallWasAnsweredParser(UserTrackerData data, AccountExecutor eventSender, QueueCallWasAnsweredEvent event, AccountDataCache accountData, OciLogger log, StarfaceConfigSettings starfaceSettings, CallRoutingApi callRoutingApi) {
				super(data, eventSender, event, accountData, log, starfaceSettings, callRoutingApi);
		}

		@Override
		public void parseEvent(QueueCallWasAnsweredEvent event) {

				ModifiableQueueCall modifiableQueueCall = null;
				// Only the first queue call found that still waits for its queue call ID is taken.
				// If several are waiting, the choice follows the register's iteration order.
				for(ModifiableCall call : data.getCallRegister().values()) {
						if(call instanceof ModifiableQueueCall) {
								ModifiableQueueCall queueCall = (ModifiableQueueCall) call;
								if(queueCall.isWaitingForQueueCallId()) {
										modifiableQueueCall = queueCall;
										break;
								}
						}
				}
				// With no waiting queue call there is nothing to re-key, so the event is only
				// logged.
				if(modifiableQueueCall == null) {
						log.ociWarn("No call for QueueCallWasAnsweredEvent was found at userId " + data.getUser().getId());
						return;
				}
				// The call is re-registered under the call ID from the event. Removing before
				// putting keeps the entry when both IDs are equal.
				data.getCallRegister().remove(modifiableQueueCall.getId());
				data.getCallRegister().put(event.getCallId(), modifiableQueueCall);
				// Clearing the flag stops the next QueueCallWasAnsweredEvent from picking this
				// call again.
				modifiableQueueCall.setWaitingForQueueCallId(false);
		}
		

}
