package com.obmelix.oci.pbx.starface.parser;

import com.obmelix.oci.OciEventHandler;
import com.obmelix.oci.enums.CallState;
import com.obmelix.oci.enums.TransferType;
import com.obmelix.oci.events.call.RingbackEvent;
import com.obmelix.oci.events.call.TransferEvent;
import com.obmelix.oci.models.devices.Starface;
import com.obmelix.oci.models.participants.Account;
import com.obmelix.oci.models.participants.Participant;
import com.obmelix.oci.models.participants.User;
import com.obmelix.oci.pbx.starface.AccountDataApi;
import com.obmelix.oci.pbx.starface.OciLogger;
import com.obmelix.oci.pbx.starface.data.UserTrackerData;
import com.obmelix.oci.pbx.starface.events.WasTransferedEvent;
import com.obmelix.oci.pbx.starface.exceptions.AccountDataException;
import com.obmelix.oci.pbx.starface.executor.InternalEventExecutor;
import com.obmelix.oci.pbx.starface.models.ModifiableCall;
import com.obmelix.oci.pbx.starface.models.ModifiableQueueCall;
import com.obmelix.oci.pbx.starface.tracker.PrivateFlagTracker;
import com.obmelix.oci.pbx.starface.tracker.UserTracker;

import de.starface.ch.processing.routing.api.CallRoutingApi;
import de.starface.integration.uci.bo.events.NewCallStateEvent;

import java.util.UUID;

/**
 * Handles {@link RingbackEvent} and {@link TransferEvent}
 */
public class NewCallStateRingbackParser extends NewCallStateEventParser {

    private final PrivateFlagTracker privateFlagTracker;

    public NewCallStateRingbackParser(UserTrackerData data, NewCallStateEvent event, AccountDataApi accountData, OciLogger log, UserTracker userTracker, OciEventHandler eventSender, InternalEventExecutor internalEventSender, Starface device, PrivateFlagTracker privateFlagTracker, CallRoutingApi callRoutingApi) {
        super(data, event, accountData, log, userTracker, eventSender, internalEventSender, device, callRoutingApi);
        this.privateFlagTracker = privateFlagTracker;
    }

    @Override
    public void parseEvent(NewCallStateEvent event) {
        // Throws IllegalArgumentException if the PBX call id is not in UUID form, before anything
        // is registered.
        UUID callId = UUID.fromString(event.getCall().getId());

        // The first event for a call id creates the register entry, and later events for the same
        // id update that same object.
        if (!data.getCallRegister().containsKey(callId))
            data.getCallRegister().put(callId, new ModifiableCall(callId));

        // Get the correct call object
        ModifiableCall modifiableCall = data.getCallRegister().get(callId);

        modifiableCall.setState(CallState.RINGBACK);
        // The called party is kept in remoteParticipant so the transfer branches can put it back
        // after they temporarily swap the remote.
        Participant remoteParticipant = accountData.getParticipant(event.getCall().getCalledNumber(), modifiableCall.getId(), false);
        modifiableCall.setRemote(remoteParticipant);

        boolean isInternalCall = event.getCall().isInternalCall();
        String callerNumber = accountData.normalizePhonenumber(event.getCall().getCallerNumber());

        // The private flag is only looked up when the call has exactly one channel, so with
        // several channels the call is never marked private here.
        if (event.getCall().getChannelNames().size() == 1) {
            String channelName = event.getCall().getChannelNames().get(0);
            if (privateFlagTracker.getData(channelName))
                modifiableCall.setPrivateCall();
        }

        // If the call was already processed with the same caller then we discard it
        if (modifiableCall.equalsLastCall() && callerNumber.equals(modifiableCall.getLastCallerNumber()))
            return;

        // TRANSFER and BLINDTRANSFER fall through to the ringback below once the call is marked
        // transferred, or after a completed blind transfer. TRANSFER on an external call and CFI
        // always return without a RingbackEvent.
        switch (event.getCall().getForwardType()) {
            case TRANSFER:
                // Only allow transfering once per state
                if (modifiableCall.wasTransfered())
                    break;

                // A new direct call has occurred here -> process it
                if (isInternalCall)
                    return;

                // The caller becomes the remote only for the emitted TransferEvent. Line 105
                // restores the called party.
                modifiableCall.setRemote(accountData.getParticipant(callerNumber, callId, true));

                try {
                    // Last number contains name of the previous one
                    User forwarder = accountData.getUserByExtension(event.getCall().getForwarderCallerIdNumber());

                    // Direction toggle for the call we emit ===============
                    modifiableCall.setCaller(!modifiableCall.isCaller());

                    // The caller flag is inverted just for this clone and flipped back right
                    // after, so the stored call keeps its own direction.
                    eventSender.onCallEvent(new TransferEvent(
                            getPBX(), forwarder, accountData.getParticipant(event.getCall().getCalledNumber(), callId, false), modifiableCall.clone(), TransferType.BLIND
                    ));

                    modifiableCall.setCaller(!modifiableCall.isCaller());
                    // =====================================================

                    long eventTargetId;
                    try {
                        // The remote here is the caller set above. When it is not an Account, the
                        // forwarder's id is used instead.
                        eventTargetId = ((Account) modifiableCall.getRemote()).getId();
                    } catch (ClassCastException e) { //TODO: Find a less ugly solution
                        eventTargetId = forwarder.getId();
                    }
                    internalEventSender.onInternalEvent(new WasTransferedEvent(eventTargetId, callId));
                } catch (AccountDataException e) {
                    log.ociError("The transferer seems not to be a User. This should not happen.", e);
                }

                modifiableCall.setRemote(remoteParticipant);
                // Marking the call makes the next TRANSFER event for this call skip to the plain
                // ringback path.
                modifiableCall.setTransfered();

                // Returning here skips saveLastCall, so the duplicate check above is not updated
                // by a transfer.
                return;
            case BLINDTRANSFER:
                // Only allow transfering once per state
                if (modifiableCall.wasTransfered())
                    break;

                // Only internal calls are handled as blind transfers. External ones return without
                // being marked.
                if (!isInternalCall)
                    return;

                // Mark lastRemote again
                modifiableCall.setRemote(data.getUser());

                // PARKED is visible only in the emitted clone. Every path below resets the state
                // to QUEUED or RINGBACK.
                modifiableCall.setState(CallState.PARKED);

                try {
                    // Unsafe cast is of lesser evil here
                    User forwarder = (User) modifiableCall.getLastRemote();
                    // Anything thrown from here on, including a failed User cast, is caught below
                    // so remote and state are restored before it propagates.
                    Participant target = accountData.getParticipant(event.getCall().getCalledNumber(), callId, false);

                    // Direction toggle for the call we emit ===============
                    modifiableCall.setCaller(!modifiableCall.isCaller());

                    eventSender.onCallEvent(new TransferEvent(
                            getPBX(), forwarder, target, modifiableCall.clone(), TransferType.BLIND
                    ));

                    modifiableCall.setCaller(!modifiableCall.isCaller());
                    // =====================================================

                    // mark call as transfered, so we don't process it twice :-)
                    modifiableCall.setTransfered();

                    // we need to know the transferer -> The direct transfer target will be the transferer
                    internalEventSender.onInternalEvent(new WasTransferedEvent(forwarder.getId(), callId));

                    // we need to know the next target too in case of a chain transfer
                    if (target instanceof Account) {
                        Account account = (Account) target;
                        internalEventSender.onInternalEvent(new WasTransferedEvent(account.getId(), callId));
                    }
                } catch (Throwable e) {
                    modifiableCall.setRemote(remoteParticipant);

                    if (modifiableCall instanceof ModifiableQueueCall)
                        modifiableCall.setState(CallState.QUEUED);
                    else
                        modifiableCall.setState(CallState.RINGBACK);

                    // The exception is rethrown after restoring, so the caller still sees the
                    // failure. No RingbackEvent is sent.
                    throw e;
                }

                modifiableCall.setRemote(remoteParticipant);

                if (modifiableCall instanceof ModifiableQueueCall)
                    modifiableCall.setState(CallState.QUEUED);
                else
                    modifiableCall.setState(CallState.RINGBACK);

                // Unlike the other cases, a successful blind transfer continues to the
                // RingbackEvent below.
                break;
            case CFI:
                // for marking internally: get original target uci remote id, when ringing call id of e.g. group call matches, it ignored.

                try {
                    User forwarder = accountData.getUserByExtension(event.getCall().getForwarderCallerIdNumber());
                    Participant target = accountData.getParticipant(event.getCall().getCalledNumber(), callId, false);
                    // The caller number is passed unnormalized here. This branch does not restore
                    // remoteParticipant and does not mark the call transferred.
                    modifiableCall.setRemote(accountData.getParticipant(event.getCall().getCallerNumber(), callId, true));

                    // Direction toggle for the call we emit ===============
                    modifiableCall.setCaller(!modifiableCall.isCaller());

                    eventSender.onCallEvent(new TransferEvent(
                            getPBX(), forwarder, target, modifiableCall.clone(), TransferType.REDIRECTION
                    ));

                    modifiableCall.setCaller(!modifiableCall.isCaller());
                    // =====================================================

                    internalEventSender.onInternalEvent(new WasTransferedEvent(forwarder.getId(), callId));

                    // we need to know the next target too in case of a chain transfer
                    if (target instanceof Account) {
                        Account account = (Account) target;
                        internalEventSender.onInternalEvent(new WasTransferedEvent(account.getId(), callId));
                    }
                } catch (AccountDataException e) {
                    log.ociError("The transferer seems not to be a User. This should not happen.", e);
                }

                return;
            default:
                break;
        }

        // The call is not internal, therefore we are always caller, even if internal target -> one needs to pick up
        modifiableCall.setCaller(true);

        // The start time is reset on every ringback that gets this far.
        modifiableCall.setStartTime();
        eventSender.onCallEvent(new RingbackEvent(getPBX(), data.getUser(), modifiableCall.clone()));

        // Saving the caller and the call snapshot lets the duplicate check above drop an identical
        // repeat from the same caller.
        modifiableCall.setLastCallerNumber(callerNumber);
        modifiableCall.saveLastCall();
    }
}
