/*
 * Handles an attended transfer reported when a forwarder parks a call, but only for calls already
 * in the user's call register. The target is resolved from the forwarder's called number. A
 * TransferEvent carries a clone taken before the call is flagged as transferred. Then both the
 * target and the current remote, where each is an Account, get internal events that mark the call
 * as transferred and tell their trackers to skip the next four connects and one hangup. The target
 * is also told to wait for a new call id.
 */
package com.obmelix.starface.oci.processing.parser;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.enums.TransferType;
import com.obmelix.starface.oci.events.TransferEvent;
import com.obmelix.starface.oci.models.Account;
import com.obmelix.starface.oci.models.Participant;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.UserTrackerData;
import com.obmelix.starface.oci.processing.events.IgnoreConnectsEvent;
import com.obmelix.starface.oci.processing.events.IgnoreHangupsEvent;
import com.obmelix.starface.oci.processing.events.WaitForNewCallIdEvent;
import com.obmelix.starface.oci.processing.events.WasTransferedEvent;
import com.obmelix.starface.oci.processing.executor.InternalEventExecutor;
import com.obmelix.starface.oci.processing.models.ModifiableCall;
import com.obmelix.starface.oci.processing.tracker.UserTracker;

import de.starface.ch.processing.model.data.Call;
import de.starface.ch.processing.routing.api.CallRoutingApi;

import java.util.UUID;

/**
 * Parser to handle an attended transfer.
 */
public class CdrForwarderParkedParser extends UserEventParser<Call.CdrForwarderEvent>
{
    public CdrForwarderParkedParser(UserTrackerData data, Call.CdrForwarderEvent event, AccountDataCache accountData, OciLogger log, UserTracker userTracker,
                                    OciEventHandler eventSender, InternalEventExecutor internalEventSender, StarfaceConfigSettings starfaceSettings,
                                    CallRoutingApi callRoutingApi)
    {
        super(data, event, accountData, log, userTracker, eventSender, internalEventSender, starfaceSettings, callRoutingApi);
    }

    @Override
    public void parseEvent(Call.CdrForwarderEvent event)
    {
        // The id comes straight from the event as a UUID, unlike the string parsing done by the
        // call-state parsers.
        final UUID callId = event.getCall().getId();

        // do not parse an event from a call that is not tracked by the UserTracker
        if (!data.getCallRegister().containsKey(callId)) return;

        // get call object (keep reference, not a copy)
        final ModifiableCall modifiableCall = data.getCallRegister().get(callId);

        // normalize number
        final Participant target = getParticipant(event.getCall().getForwarderInfo().getForwarderCallerId().getCalled().getNumber());

        // track that transfer has happened
        eventSender.onCallEvent(new TransferEvent(data.getUser(), target, modifiableCall.clone(), TransferType.ATTENDED));
        modifiableCall.setTransfered();

        // set side-effects
        if (target instanceof Account)
        {
            final Account targetAccount = (Account) target;
            // Only the target is told to wait for a new call id; the current remote does not get
            // this event.
            internalEventSender.onInternalEvent(new WaitForNewCallIdEvent(targetAccount.getId(), callId));
            internalEventSender.onInternalEvent(new WasTransferedEvent(targetAccount.getId(), callId));
            // The count 4 means the target's tracker suppresses its next four connect events for
            // this call id, and the 1 in the following event suppresses one hangup.
            internalEventSender.onInternalEvent(new IgnoreConnectsEvent(targetAccount.getId(), callId, 4));
            internalEventSender.onInternalEvent(new IgnoreHangupsEvent(targetAccount.getId(), callId, 1));
        }
        // The remote is read from the call as it stands, which is the party being handed over. A
        // non-Account remote, such as an external contact, gets no side-effects.
        if (modifiableCall.getRemote() instanceof Account)
        {
            final Account account = (Account) modifiableCall.getRemote();
            internalEventSender.onInternalEvent(new WasTransferedEvent(account.getId(), callId));
            internalEventSender.onInternalEvent(new IgnoreConnectsEvent(account.getId(), callId, 4));
            internalEventSender.onInternalEvent(new IgnoreHangupsEvent(account.getId(), callId, 1));
        }
    }
}
