package com.obmelix.oci.pbx.starface.parser;

import com.obmelix.oci.OciEventHandler;
import com.obmelix.oci.enums.TransferType;
import com.obmelix.oci.events.call.TransferEvent;
import com.obmelix.oci.models.devices.Starface;
import com.obmelix.oci.models.participants.Account;
import com.obmelix.oci.models.participants.Participant;
import com.obmelix.oci.pbx.starface.AccountDataApi;
import com.obmelix.oci.pbx.starface.OciLogger;
import com.obmelix.oci.pbx.starface.data.UserTrackerData;
import com.obmelix.oci.pbx.starface.events.IgnoreConnectsEvent;
import com.obmelix.oci.pbx.starface.events.IgnoreHangupsEvent;
import com.obmelix.oci.pbx.starface.events.WaitForNewCallIdEvent;
import com.obmelix.oci.pbx.starface.events.WasTransferedEvent;
import com.obmelix.oci.pbx.starface.executor.InternalEventExecutor;
import com.obmelix.oci.pbx.starface.models.ModifiableCall;
import com.obmelix.oci.pbx.starface.tracker.UserTracker;

import de.starface.ch.processing.model.data.Call;
import de.starface.ch.processing.routing.api.CallRoutingApi;

import java.util.UUID;

/**
 * Parser to handle an attended transfer.
 */
public class CdrForwarderParkedParser extends CdrForwarderEventParser
{
    public CdrForwarderParkedParser(UserTrackerData data, Call.CdrForwarderEvent event, AccountDataApi accountData, OciLogger log, UserTracker userTracker,
                                    OciEventHandler eventSender, InternalEventExecutor internalEventSender, Starface device,
                                    CallRoutingApi callRoutingApi)
    {
        super(data, event, accountData, log, userTracker, eventSender, internalEventSender, device, callRoutingApi);
    }

    /**
     * Reports an attended transfer for a registered call and tells both sides to suppress the
     * follow-up connect and hangup events for this call id.
     */
    @Override
    public void parseEvent(Call.CdrForwarderEvent event)
    {
        final UUID callId = event.getCall().getId();

        // do not parse an event from a call that is not tracked by the UserTracker
        if (!data.getCallRegister().containsKey(callId)) return;

        // get call object (keep reference, not a copy)
        final ModifiableCall modifiableCall = data.getCallRegister().get(callId);

        // normalize number
        final Participant target = accountData.getParticipant(event.getCall().getForwarderInfo().getForwarderCallerId().getCalled().getNumber(), callId, false);

        // track that transfer has happened
        eventSender.onCallEvent(new TransferEvent(getPBX(), data.getUser(), target, modifiableCall.clone(), TransferType.ATTENDED));
        // Set after the event is sent; from now on the TRANSFER and BLINDTRANSFER branches of
        // NewCallStateConnectedParser break out for this call.
        modifiableCall.setTransfered();

        // set side-effects
        if (target instanceof Account)
        {
            final Account targetAccount = (Account) target;
            // Only the transfer target waits for a new call id; both sides skip the next 4
            // connects and 1 hangup.
            internalEventSender.onInternalEvent(new WaitForNewCallIdEvent(targetAccount.getId(), callId));
            internalEventSender.onInternalEvent(new WasTransferedEvent(targetAccount.getId(), callId));
            internalEventSender.onInternalEvent(new IgnoreConnectsEvent(targetAccount.getId(), callId, 4));
            internalEventSender.onInternalEvent(new IgnoreHangupsEvent(targetAccount.getId(), callId, 1));
        }
        // Checked independently of the target, so when both are accounts each receives its own set
        // of events.
        if (modifiableCall.getRemote() instanceof Account)
        {
            final Account account = (Account) modifiableCall.getRemote();
            internalEventSender.onInternalEvent(new WasTransferedEvent(account.getId(), callId));
            internalEventSender.onInternalEvent(new IgnoreConnectsEvent(account.getId(), callId, 4));
            internalEventSender.onInternalEvent(new IgnoreHangupsEvent(account.getId(), callId, 1));
        }
    }
}
