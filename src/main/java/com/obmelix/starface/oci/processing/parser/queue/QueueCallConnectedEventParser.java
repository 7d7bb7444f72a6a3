/*
 * Handles a queue call connected event. It looks up the tracked call by its id and stamps the
 * call's connect time. It then asks the queue tracker which user was waiting to connect for this
 * queue, records that user on the call, clears the queue's ringing call id and sends an internal
 * answered event. If the tracker cannot supply the user yet, it calls setWaiting instead, and if
 * that reports the wait time is exceeded, it logs the error and calls unsetWaiting.
 */
package com.obmelix.starface.oci.processing.parser.queue;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.exceptions.AccountDataException;
import com.obmelix.starface.oci.exceptions.QueueTrackerException;
import com.obmelix.starface.oci.exceptions.WaitTimeExeededException;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.QueueTrackerData;
import com.obmelix.starface.oci.processing.events.QueueCallWasAnsweredEvent;
import com.obmelix.starface.oci.processing.executor.InternalEventExecutor;
import com.obmelix.starface.oci.processing.models.ModifiableQueueCall;
import com.obmelix.starface.oci.processing.tracker.QueueTracker;

import de.starface.bo.events.QueueCallConnectedEvent;
import de.starface.ch.processing.routing.api.CallRoutingApi;

import java.util.UUID;

/**
 * Parses the received Starface-Event {@link QueueCallConnectedEvent} for the active call, connect time and answered
 * by user.
 *
 */
public class QueueCallConnectedEventParser extends QueueEventParser<QueueCallConnectedEvent> {

	public QueueCallConnectedEventParser(QueueTrackerData data, QueueCallConnectedEvent event,
			AccountDataCache accountData, InternalEventExecutor internalEventSender, StarfaceConfigSettings starfaceSettings,
			CallRoutingApi callRoutingApi, OciLogger log, OciEventHandler eventSender, QueueTracker tracker) {
		super(data, event, accountData, log, internalEventSender, starfaceSettings, callRoutingApi, eventSender, tracker);
	}

	@Override
	public void parseEvent(QueueCallConnectedEvent event) {
		UUID callId = event.getCallId();

		// Calls that are not in this queue's call register are ignored, so nothing is stamped or
		// sent for them.
		if (!data.getCallRegister().containsKey(callId)) {
			return;
		}

		ModifiableQueueCall modifiableCall = (ModifiableQueueCall) data.getCallRegister().get(callId);

		// The connect time is stamped before the user lookup, so it is kept even if the lookup
		// below fails.
		modifiableCall.setConnectTime();

		try {
			// A QueueTrackerException here skips every remaining step of this block, including the
			// answered event.
			long userId = tracker.getWaitingForConnect(data.getQueue().getId());
			modifiableCall.setConnectedUserId(userId);
			modifiableCall.setAnsweredByUser(accountData.getUserById(userId));
			tracker.removeRingingQueueCallId(data.getQueue().getId());
			internalEventSender.onInternalEvent(new QueueCallWasAnsweredEvent(userId, callId));
			unsetWaiting();
		} catch (QueueTrackerException e1) {
			try {
				// If setWaiting throws, the original tracker error e1 is what gets logged, not e2.
				setWaiting();
			} catch (WaitTimeExeededException e2) {
				log.ociError("Could not obtain information abount connected user.", e1);
				unsetWaiting();
			}
		} catch (AccountDataException e) {
			// This is reached after setConnectedUserId has run, so the user id stays set while
			// answeredBy, the ringing removal and the event are skipped.
			log.ociError("The answeredBy-user seems not to be a User. This should not happen.", e);
		}
	}

}
