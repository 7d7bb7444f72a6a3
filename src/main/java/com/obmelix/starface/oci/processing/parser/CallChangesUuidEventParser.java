package com.obmelix.starface.oci.processing.parser;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.UserTrackerData;
import com.obmelix.starface.oci.processing.events.InternalUserEvent;
import com.obmelix.starface.oci.processing.executor.InternalEventExecutor;
import com.obmelix.starface.oci.processing.models.ModifiableCall;
import com.obmelix.starface.oci.processing.tracker.UserTracker;

import de.starface.ch.processing.model.data.Call;
import de.starface.ch.processing.routing.api.CallRoutingApi;

import java.util.UUID;

/**
 * Handles a new id of a user's call: the call is registered under the new id. When the user waits
 * for this id (an attended transfer), the internal events buffered for it are sent again.
 */
public class CallChangesUuidEventParser extends UserEventParser<Call.CallChangesUuidEvent> {

	public CallChangesUuidEventParser(UserTrackerData data, Call.CallChangesUuidEvent event, AccountDataCache accountData, OciLogger log, UserTracker tracker,
			OciEventHandler eventSender, InternalEventExecutor internalEventSender, StarfaceConfigSettings starfaceSettings, CallRoutingApi callRoutingApi) {
		super(data, event, accountData, log, tracker, eventSender, internalEventSender, starfaceSettings, callRoutingApi);
	}

	@Override
	public void parseEvent(Call.CallChangesUuidEvent event) {
		final UUID oldCallId = event.getOldCallId();
		final UUID newCallId = event.getNewCallId();

		// only calls tracked for this user can change their id
		if (!data.getCallRegister().containsKey(oldCallId)) {
			return;
		}

		final ModifiableCall modifiableCall = data.getCallRegister().get(oldCallId);

		// each ignored change uses up one count
		if (modifiableCall.isIgnoreIdChange()) {
			return;
		}

		// The call keeps its id; only the key it is registered under changes.
		data.getCallRegister().remove(oldCallId);
		data.getCallRegister().put(newCallId, modifiableCall);

		if (newCallId.equals(data.getNewCallIdToWaitFor())) {
			data.setNewCallIdToWaitFor(null);
			// The buffered events are queued again and now find the call under its new id.
			while (!data.getInternalEventBuffer().isEmpty()) {
				InternalUserEvent bufferedEvent = data.getInternalEventBuffer().poll();
				internalEventSender.onInternalEvent(bufferedEvent);
			}
		}
	}

}
