/*
 * Turns a hangup call-state event into at most one HangupEvent for the tracked user, then clears
 * that call's tracking state. parseEvent finds the call in the user's call register and marks it
 * HANGUP. It publishes nothing if the call matches the saved last call, is flagged to ignore
 * hangups, already has a hangup time, or has neither remote nor start time. Otherwise it stamps
 * and saves the hangup, sends a clone to the public handler (plus an internal group event for
 * group calls), forgets the call's channels, and drops the call. When the register is then empty,
 * it asks the tracker to remove the user's data.
 */
package com.obmelix.starface.oci.processing.parser;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.enums.CallState;
import com.obmelix.starface.oci.events.HangupEvent;
import com.obmelix.starface.oci.models.GroupCall;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.UserTrackerData;
import com.obmelix.starface.oci.processing.events.InternalGroupHangupEvent;
import com.obmelix.starface.oci.processing.executor.InternalEventExecutor;
import com.obmelix.starface.oci.processing.models.ModifiableCall;
import com.obmelix.starface.oci.processing.models.ModifiableGroupCall;
import com.obmelix.starface.oci.processing.tracker.PrivateFlagTracker;
import com.obmelix.starface.oci.processing.tracker.UserTracker;

import de.starface.ch.processing.routing.api.CallRoutingApi;
import de.starface.integration.uci.bo.events.NewCallStateEvent;

import java.util.UUID;

public class NewCallStateHangupParser extends NewCallStateEventParser {

    private final PrivateFlagTracker privateFlagTracker;

    public NewCallStateHangupParser(UserTrackerData data,
                                    NewCallStateEvent event,
                                    AccountDataCache accountData,
                                    OciLogger log,
                                    UserTracker userTracker,
                                    OciEventHandler eventSender,
                                    InternalEventExecutor internalEventSender,
                                    StarfaceConfigSettings starfaceSettings,
                                    PrivateFlagTracker privateFlagTracker,
                                    CallRoutingApi callRoutingApi) {
        super(data,
                event,
                accountData,
                log,
                userTracker,
                eventSender,
                internalEventSender,
                starfaceSettings,
                callRoutingApi);

        this.privateFlagTracker = privateFlagTracker;
    }

    @Override
    public void parseEvent(NewCallStateEvent event) {

        // The event's call id must parse as a UUID, or UUID.fromString throws
        // IllegalArgumentException before any state changes.
        final UUID callId = UUID.fromString(event.getCall().getId());

        // A hangup for a call that was never put into this user's call register is ignored, with
        // no event and no cleanup.
        if (!data.getCallRegister().containsKey(callId)) {
            return;
        }

        final ModifiableCall modifiableCall = data.getCallRegister().get(callId);
        // The HANGUP state is set before the filters below. A suppressed hangup therefore still
        // leaves the call registered in HANGUP state, because every early return skips the removal
        // at the end.
        modifiableCall.setState(CallState.HANGUP);

        if (modifiableCall.equalsLastCall()) {
            return;
        }

        if (modifiableCall.isIgnoreHangup()) {
            return;
        }

        // A non-null hangup time means this call's hangup was already published.
        if (modifiableCall.getHangupTime() != null) {
            return;
        }

        // The call counts as never started only when both remote and start time are missing;
        // either one alone lets the hangup through.
        if (modifiableCall.getRemote() == null && modifiableCall.getStartTime() == null) {
            return;
        }

        // return if there was no start connect have a look on the event filter!

        modifiableCall.setHangupTime();
        // The snapshot is saved after the hangup time is set, so it already includes that time.
        modifiableCall.saveLastCall();

        eventSender.onCallEvent(new HangupEvent(data.getUser(), modifiableCall.clone()));

        if (modifiableCall instanceof ModifiableGroupCall modifiableGroupCall) {
            // The group clone is cast to GroupCall and sent only after the public HangupEvent
            // above has gone out.
            internalEventSender.onInternalEvent(new InternalGroupHangupEvent(modifiableGroupCall.getGroup().getId(), callId, (GroupCall) modifiableGroupCall.clone(), data.getUser()));
        }

        for (final String channelName : event.getCall().getChannelNames()) {
            privateFlagTracker.removeChannel(channelName);
        }

        // The call is removed only after both events are sent.
        data.getCallRegister().remove(callId);

        // Per-user data is dropped only once the user has no calls left in the register.
        if (data.getCallRegister().isEmpty()) {
            tracker.removeData(data.getUser().getId());
        }
    }
}
