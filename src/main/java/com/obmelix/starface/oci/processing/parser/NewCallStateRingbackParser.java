/*
 * Handles ringback events, where the tracked user is the calling side. The call is registered if
 * it is new, set to RINGBACK with the remote taken from the event, and flagged private when its
 * single channel is marked in the private-flag tracker. Repeats are dropped when the call matches
 * the saved snapshot with the same normalized caller number. The forward type then chooses a
 * transfer path. An external TRANSFER publishes a blind TransferEvent and returns. An internal
 * BLINDTRANSFER publishes a TransferEvent while the call is shown as PARKED, then restores it and
 * continues. CFI publishes a REDIRECTION and returns. Calls that reach the end are marked as
 * caller, get a start time and a RingbackEvent, and then their caller number and snapshot are
 * saved.
 */
package com.obmelix.starface.oci.processing.parser;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.enums.CallState;
import com.obmelix.starface.oci.enums.TransferType;
import com.obmelix.starface.oci.events.RingbackEvent;
import com.obmelix.starface.oci.events.TransferEvent;
import com.obmelix.starface.oci.exceptions.AccountDataException;
import com.obmelix.starface.oci.models.Account;
import com.obmelix.starface.oci.models.Participant;
import com.obmelix.starface.oci.models.User;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.UserTrackerData;
import com.obmelix.starface.oci.processing.events.WasTransferedEvent;
import com.obmelix.starface.oci.processing.executor.InternalEventExecutor;
import com.obmelix.starface.oci.processing.models.ModifiableCall;
import com.obmelix.starface.oci.processing.models.ModifiableQueueCall;
import com.obmelix.starface.oci.processing.tracker.PrivateFlagTracker;
import com.obmelix.starface.oci.processing.tracker.UserTracker;

import de.starface.ch.processing.routing.api.CallRoutingApi;
import de.starface.integration.uci.bo.events.NewCallStateEvent;

import java.util.UUID;

public class NewCallStateRingbackParser extends NewCallStateEventParser {

    /**
     * This parser only reads per-channel flags here; the hangup parser removes the channels when
     * the call ends.
     */
    private final PrivateFlagTracker privateFlagTracker;

    public NewCallStateRingbackParser(UserTrackerData data,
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

        final UUID callId = UUID.fromString(event.getCall().getId());
        // The remote is computed once, before any change, so the transfer paths below can put it
        // back after their temporary remotes.
        final Participant remoteParticipant = createRemoteParticipant(event);

        if (!data.getCallRegister().containsKey(callId)) {
            final ModifiableCall newModifiableCall = new ModifiableCall(callId);
            data.getCallRegister().put(callId, newModifiableCall);
        }

        final ModifiableCall modifiableCall = data.getCallRegister().get(callId);
        modifiableCall.setState(CallState.RINGBACK);
        modifiableCall.setRemote(remoteParticipant);

        final boolean isInternalCall = event.getCall().isInternalCall();
        // The normalized number is used both in the duplicate check and as the saved last caller
        // number, so both sides compare in the same form.
        final String callerNumber = normalizePhonenumber(event.getCall().getCallerNumber());

        // The private flag is checked only when the call has exactly one channel; calls with
        // several channels are never marked private here.
        if (event.getCall().getChannelNames().size() == 1) {
            final String channelName = event.getCall().getChannelNames().get(0);
            if (privateFlagTracker.getData(channelName)) {
                modifiableCall.setPrivateCall();
            }
        }

        // Both conditions must hold to drop the event. The same call with a different caller
        // number, for example after a transfer, passes through.
        if (modifiableCall.equalsLastCall() && callerNumber.equals(modifiableCall.getLastCallerNumber())) {
            return;
        }

        switch (event.getCall().getForwardType()) {
            case TRANSFER -> {
                // A call that is already transferred breaks out of the switch and gets an ordinary
                // RingbackEvent below.
                if (modifiableCall.wasTransfered()) {
                    break;
                }
                if (isInternalCall) {
                    return;
                }

                // While the TransferEvent is built, the remote is the caller's participant and the
                // caller flag is flipped, so the cloned call reads as inbound.
                modifiableCall.setRemote(getParticipant(callerNumber));

                try {
                    final User forwarder = accountData.getUserByExtension(event.getCall().getForwarderCallerIdNumber());

                    // simulate inbound call
                    modifiableCall.setCaller(!modifiableCall.isCaller());
                    eventSender.onCallEvent(new TransferEvent(forwarder, getParticipant(event.getCall().getCalledNumber()), modifiableCall.clone(), TransferType.BLIND));
                    // reset simulation
                    modifiableCall.setCaller(!modifiableCall.isCaller());

                    // The internal event goes to the remote's account id. If the remote is not an
                    // Account, the ClassCastException selects the forwarder's id instead. For
                    // example, a caller number that resolves to a non-Account participant notifies
                    // the forwarder.
                    long eventTargetId;
                    try {
                        eventTargetId = ((Account) modifiableCall.getRemote()).getId();
                    } catch (ClassCastException cce) {
                        eventTargetId = forwarder.getId();
                    }

                    internalEventSender.onInternalEvent(new WasTransferedEvent(eventTargetId, callId));
                } catch (AccountDataException e) {
                    // When the forwarder lookup fails, no events are sent. The call still gets its
                    // original remote back and is marked transferred below, so this path will not
                    // run again for it.
                    log.ociError("The transferer seems not to be a User. This should not happen.", e);
                }
                // revert simulation
                modifiableCall.setRemote(remoteParticipant);
                modifiableCall.setTransfered();
                // An external transfer never publishes a RingbackEvent and never updates the saved
                // snapshot.
                return;
            }
            case BLINDTRANSFER -> {
                if (modifiableCall.wasTransfered()) {
                    break;
                }
                if (!isInternalCall) {
                    return;
                }
                // For the duration of the TransferEvent, the user is the remote and the state is
                // PARKED, so the clone carries both.
                modifiableCall.setRemote(data.getUser());
                modifiableCall.setState(CallState.PARKED);
                try {
                    final User forwarder = accountData.getUserByExtension(event.getCall().getForwarderCallerIdNumber());
                    final Participant target = getParticipant(event.getCall().getCalledNumber());

                    // simulate forwarder as outgoing call
                    modifiableCall.setCaller(!modifiableCall.isCaller());
                    eventSender.onCallEvent(new TransferEvent(forwarder, target, modifiableCall.clone(), TransferType.BLIND));
                    modifiableCall.setCaller(!modifiableCall.isCaller());

                    // The call is marked transferred only if the forwarder lookup succeeded. After
                    // a lookup failure, a later blind-transfer event would try again.
                    modifiableCall.setTransfered();

                    // The forwarder is always notified, and the target only when it resolves to an
                    // Account.
                    internalEventSender.onInternalEvent(new WasTransferedEvent(forwarder.getId(), callId));

                    if (target instanceof Account targetAccount) {
                        internalEventSender.onInternalEvent(new WasTransferedEvent(targetAccount.getId(), callId));
                    }
                } catch (AccountDataException e) {
                    log.ociError("The transferer seems not to be a User. This should not happen.", e);
                } finally {
                    // The finally block runs on success or failure. It restores the original
                    // remote and sets QUEUED for queue calls, RINGBACK otherwise. Because this
                    // case has no return, control then reaches the RingbackEvent below.
                    modifiableCall.setRemote(remoteParticipant);
                    if (modifiableCall instanceof ModifiableQueueCall) {
                        modifiableCall.setState(CallState.QUEUED);
                    } else {
                        modifiableCall.setState(CallState.RINGBACK);
                    }
                }
            }
            case CFI -> {
                try {
                    final User forwarder = accountData.getUserByExtension(event.getCall().getForwarderCallerIdNumber());
                    final Participant target = getParticipant(event.getCall().getCalledNumber());

                    // The remote is set to the caller's participant and is left that way when this
                    // case returns.
                    modifiableCall.setRemote(getParticipant(event.getCall().getCallerNumber()));

                    modifiableCall.setCaller(!modifiableCall.isCaller());
                    eventSender.onCallEvent(new TransferEvent(forwarder, target, modifiableCall.clone(), TransferType.REDIRECTION));
                    modifiableCall.setCaller(!modifiableCall.isCaller());

                    internalEventSender.onInternalEvent(new WasTransferedEvent(forwarder.getId(), callId));

                    if (target instanceof Account targetAccount) {
                        internalEventSender.onInternalEvent(new WasTransferedEvent(targetAccount.getId(), callId));
                    }
                } catch (AccountDataException e) {
                    log.ociError("The transferer seems not to be a User. This should not happen.", e);
                }
                // CFI skips the RingbackEvent and does not save the caller number or snapshot.
                return;
            }
            default -> {
                // nothing to do here
            }
        }

        // On ringback, the tracked user is always the caller.
        modifiableCall.setCaller(true);
        modifiableCall.setStartTime();

        eventSender.onCallEvent(new RingbackEvent(data.getUser(), modifiableCall.clone()));
        // The caller number and snapshot are saved only after publishing, so the next identical
        // event is dropped by the check above.
        modifiableCall.setLastCallerNumber(callerNumber);
        modifiableCall.saveLastCall();
    }
}
