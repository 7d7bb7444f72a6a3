/*
 * When a queue call that is in this queue's register disconnects, its state is set to HANGUP and
 * its hangup time is stamped. A clone carrying these values is sent out to listeners, together
 * with the user who answered it. The agent's side gets an internal event only if the call was
 * connected. The queue's ringing-call slot is freed if it holds this call, and then the call is
 * dropped from the register.
 */
package com.obmelix.starface.oci.processing.parser.queue;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.enums.CallState;
import com.obmelix.starface.oci.events.QueueHangupEvent;
import com.obmelix.starface.oci.exceptions.AccountDataException;
import com.obmelix.starface.oci.models.QueueCall;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.QueueTrackerData;
import com.obmelix.starface.oci.processing.events.QueueCallWasFinishedEvent;
import com.obmelix.starface.oci.processing.executor.InternalEventExecutor;
import com.obmelix.starface.oci.processing.models.ModifiableQueueCall;
import com.obmelix.starface.oci.processing.tracker.QueueTracker;

import de.starface.bo.events.QueueCallDisconnectedEvent;
import de.starface.ch.processing.routing.api.CallRoutingApi;

import java.util.UUID;

/**
 * Parses the received Starface-Event {@link QueueCallDisconnectedEvent}: the queue call ends with
 * a QueueHangupEvent, the agent who answered it is told, and the call leaves the tracker.
 */
public class QueueCallDisconnectedEventParser extends QueueEventParser<QueueCallDisconnectedEvent> {

	public QueueCallDisconnectedEventParser(QueueTrackerData data, QueueCallDisconnectedEvent event,
			AccountDataCache accountData, InternalEventExecutor internalEventSender, StarfaceConfigSettings starfaceSettings,
			CallRoutingApi callRoutingApi, OciLogger log, OciEventHandler eventSender, QueueTracker tracker) {
		super(data, event, accountData, log, internalEventSender, starfaceSettings, callRoutingApi, eventSender, tracker);
	}

	@Override
	public void parseEvent(QueueCallDisconnectedEvent event) {
		UUID callId = event.getCallId();

		// A call id not in the register is ignored, so a second disconnect for an already removed
		// call does nothing.
		if (!data.getCallRegister().containsKey(callId)) {
			return;
		}

		ModifiableQueueCall modifiableCall = data.getCallRegister().get(callId);
		// State and hangup time are set before the clone is taken, so the QueueHangupEvent sent
		// next already shows the call as hung up.
		modifiableCall.setState(CallState.HANGUP);
		modifiableCall.setHangupTime();

		eventSender.onQueueCallEvent(new QueueHangupEvent(data.getQueue(), (QueueCall) modifiableCall.clone(), modifiableCall.getAnsweredByUser()));

		// the agent's call was registered under this queue call id when it was answered
		if (modifiableCall.isConnected()) {
			internalEventSender.onInternalEvent(new QueueCallWasFinishedEvent(modifiableCall.getConnectedUserId(), callId));
		}

		try {
			// The ids are compared so that the slot is cleared only when it holds this call; if
			// another call of the same queue is ringing, it keeps its slot.
			if (tracker.getRingingQueueCall(data.getQueue().getId()).getId().equals(callId)) {
				tracker.removeRingingQueueCallId(data.getQueue().getId());
			}
		} catch (AccountDataException e) {
			// no ringing call for this queue
		}

		// The tracker's data is dropped only when this was the last registered call, so data still
		// holding other calls of the queue stays in the tracker.
		data.getCallRegister().remove(callId);
		if (data.getCallRegister().isEmpty()) {
			tracker.removeData(callId);
		}
	}

}
