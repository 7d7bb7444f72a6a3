/*
 * Handles a ringing event for a call already in this queue's register. The queue id is mapped to a
 * clone of that call in the tracker, and only after that is each agent named by the event woken
 * through the account executor. Events for unknown calls are dropped before anything is stored or
 * woken.
 */
package com.obmelix.starface.oci.processing.parser.queue;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.models.QueueCall;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.QueueTrackerData;
import com.obmelix.starface.oci.processing.executor.AccountExecutor;
import com.obmelix.starface.oci.processing.executor.InternalEventExecutor;
import com.obmelix.starface.oci.processing.models.ModifiableQueueCall;
import com.obmelix.starface.oci.processing.tracker.QueueTracker;

import de.starface.bo.events.QueueCallRingingEvent;
import de.starface.ch.processing.routing.api.CallRoutingApi;

import java.util.UUID;

/**
 * Parses the received Starface-Event {@link QueueCallRingingEvent}: the call becomes the queue's
 * ringing call, which the ringing agent's parser reads, and the agents' waiting parsers are woken.
 */
public class QueueCallRingingEventParser extends QueueEventParser<QueueCallRingingEvent> {

	/**
	 * Only used to wake the tasks of the agents' accounts, which it looks up by account id as a
	 * long.
	 */
	private final AccountExecutor accountExecutor;

	public QueueCallRingingEventParser(QueueTrackerData data, QueueCallRingingEvent event,
			AccountDataCache accountData, InternalEventExecutor internalEventSender, StarfaceConfigSettings starfaceSettings,
			CallRoutingApi callRoutingApi, OciLogger log, OciEventHandler eventSender, QueueTracker tracker, AccountExecutor accountExecutor) {
		super(data, event, accountData, log, internalEventSender, starfaceSettings, callRoutingApi, eventSender, tracker);
		this.accountExecutor = accountExecutor;
	}

	@Override
	public void parseEvent(QueueCallRingingEvent event) {
		UUID callId = event.getCallId();

		// A ringing event for an unregistered call id neither stores a ringing call nor wakes any
		// agent.
		if (!data.getCallRegister().containsKey(callId)) {
			return;
		}

		ModifiableQueueCall modifiableCall = data.getCallRegister().get(callId);
		// The call is stored before any agent is woken, so a woken task that reads this queue's
		// ringing call finds this call.
		tracker.setRingingQueueCall(data.getQueue().getId(), (QueueCall) modifiableCall.clone());

		// a ringing parser of an agent may wait for this call
		for (Integer agentAccountId : event.getAgents()) {
			// Each Integer agent id is widened to long for notifyTask; an empty agent list stores
			// the ringing call but wakes no one.
			accountExecutor.notifyTask(agentAccountId.longValue());
		}
	}

}
