/*
 * Turns a queue entry reported by the PBX into a tracked queue call keyed by its call UUID in the
 * queue's call register. The stored ModifiableQueueCall is the object that the ringing and
 * disconnect parsers in this package later fetch by id to read, update and remove. The call is
 * registered first and only then announced.
 */
package com.obmelix.starface.oci.processing.parser.queue;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.enums.CallState;
import com.obmelix.starface.oci.events.QueueEntryEvent;
import com.obmelix.starface.oci.models.QueueCall;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.QueueTrackerData;
import com.obmelix.starface.oci.processing.executor.InternalEventExecutor;
import com.obmelix.starface.oci.processing.models.ModifiableQueueCall;
import com.obmelix.starface.oci.processing.tracker.QueueTracker;

import de.starface.bo.events.NewQueueCallEvent;
import de.starface.ch.processing.routing.api.CallRoutingApi;

import java.util.UUID;

/**
 * Parses the received Starface-Event {@link NewQueueCallEvent}: the call enters the queue's
 * register as QUEUED and a QueueEntryEvent is sent.
 */
public class NewQueueCallEventParser extends QueueEventParser<NewQueueCallEvent> {

	public NewQueueCallEventParser(QueueTrackerData data, NewQueueCallEvent event,
			AccountDataCache accountData, InternalEventExecutor internalEventSender, StarfaceConfigSettings starfaceSettings,
			CallRoutingApi callRoutingApi, OciLogger log, OciEventHandler eventSender, QueueTracker tracker) {
		super(data, event, accountData, log, internalEventSender, starfaceSettings, callRoutingApi, eventSender, tracker);
	}

	@Override
	public void parseEvent(NewQueueCallEvent event) {
		// The caller's call UUID is the register key, so a repeated event for the same id stops at
		// the check below and leaves the stored call unchanged.
		UUID callId = event.getQueueCaller().getCallUuid();

		// A call that is already registered entered the queue before; nothing is sent again.
		if (data.getCallRegister().containsKey(callId)) {
			return;
		}

		ModifiableQueueCall modifiableCall = new ModifiableQueueCall(callId);
		modifiableCall.setGroup(data.getQueue());
		// The dialed number is looked up by call id through the inherited helper, while the remote
		// party is built from the caller's number.
		modifiableCall.setDialedNumber(getDialedNumber(callId));
		modifiableCall.setRemote(getParticipant(event.getQueueCaller().getNumber()));
		modifiableCall.setState(CallState.QUEUED);
		modifiableCall.setStartTime();
		// The call is stored before sending, so the register already holds it when listeners react
		// to the QueueEntryEvent.
		data.getCallRegister().put(callId, modifiableCall);

		// The clone is cast to QueueCall and sent, so handlers get that object and not the
		// registered instance that later hangup updates change.
		eventSender.onQueueCallEvent(new QueueEntryEvent(data.getQueue(), (QueueCall) modifiableCall.clone()));
	}

}
