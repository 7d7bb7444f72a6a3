/*
 * Handles a call-state event for a call the tracked user is in, registering the call if it is new
 * and marking it CONNECTED. The event's forward type then decides what else happens. An external
 * blind transfer re-points the remote at the caller and briefly flips the caller flag so the
 * published TransferEvent reads as inbound. It then notifies the remote account internally and
 * marks the call transferred. An internal unforwarded call whose group id names a queue is turned
 * into a QUEUED call and announced with a QueuedEvent, unless it repeats the last one. Any other
 * forward type only leaves the call CONNECTED.
 */
package com.obmelix.starface.oci.processing.parser;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.enums.CallState;
import com.obmelix.starface.oci.enums.TransferType;
import com.obmelix.starface.oci.events.QueuedEvent;
import com.obmelix.starface.oci.events.TransferEvent;
import com.obmelix.starface.oci.exceptions.AccountDataException;
import com.obmelix.starface.oci.models.Account;
import com.obmelix.starface.oci.models.User;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.UserTrackerData;
import com.obmelix.starface.oci.processing.events.WasTransferedEvent;
import com.obmelix.starface.oci.processing.executor.InternalEventExecutor;
import com.obmelix.starface.oci.processing.models.ModifiableCall;
import com.obmelix.starface.oci.processing.tracker.UserTracker;

import de.starface.ch.processing.routing.api.CallRoutingApi;
import de.starface.integration.uci.bo.events.NewCallStateEvent;

import java.util.UUID;

public class NewCallStateOutgoingParser extends NewCallStateEventParser {

    public NewCallStateOutgoingParser(UserTrackerData data,
                                      NewCallStateEvent event,
                                      AccountDataCache accountData,
                                      OciLogger log,
                                      UserTracker userTracker,
                                      OciEventHandler eventSender,
                                      InternalEventExecutor internalEventSender,
                                      StarfaceConfigSettings starfaceSettings,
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
    }

    @Override
    public void parseEvent(NewCallStateEvent event) {

        final UUID callId = UUID.fromString(event.getCall().getId());
        // The two handled branches act on opposite kinds of call: BLINDTRANSFER only on external
        // calls, NONE only on internal ones.
        final boolean isInternalCall = event.getCall().isInternalCall();

        if (!data.getCallRegister().containsKey(callId)) {
            // A plain ModifiableCall is registered under the event's id, so later state events for
            // the same call find it.
            data.getCallRegister().put(callId, new ModifiableCall(callId));
        }

        final ModifiableCall modifiableCall = data.getCallRegister().get(callId);
        // CONNECTED is set unconditionally, so it remains the state when a branch below returns
        // early.
        modifiableCall.setState(CallState.CONNECTED);

        switch (event.getCall().getForwardType()) {
            case BLINDTRANSFER -> {
                // An internal blind transfer stays CONNECTED and is not marked transferred.
                if (isInternalCall) {
                    return;
                }
                // The remote becomes whatever participant the caller number resolves to; the
                // Account check below depends on this.
                modifiableCall.setRemote(getParticipant(event.getCall().getCallerNumber()));
                // simulate inbound call
                modifiableCall.setCaller(!modifiableCall.isCaller());
                // The forwarder must resolve to a User, otherwise a ClassCastException leaves
                // this method. The internal event is only sent when the remote is an Account.
                eventSender.onCallEvent(new TransferEvent((User) getParticipant(event.getCall().getForwarderCallerIdNumber()), getParticipant(event.getCall().getCalledNumber()), modifiableCall.clone(), TransferType.BLIND));
                if (modifiableCall.getRemote() instanceof Account) {
                    internalEventSender.onInternalEvent(new WasTransferedEvent(((Account) modifiableCall.getRemote()).getId(), callId));
                }
                // reset simulation
                modifiableCall.setCaller(!modifiableCall.isCaller());
                // The call is marked transferred only after the caller flag is flipped back, so
                // the stored call keeps its original direction.
                modifiableCall.setTransfered();
            }
            case NONE -> {
                if (!isInternalCall) {
                    return;
                }
                try {
                    // An empty or non-numeric group id makes Long.valueOf throw
                    // NumberFormatException. A numeric id that is not a queue makes getQueueById
                    // throw AccountDataException. Both mean the call is left CONNECTED.
                    final long groupAccountId = Long.valueOf(event.getCall().getGroupId());
                    // The queue itself is not used; the lookup only proves that the group id is a
                    // queue.
                    accountData.getQueueById(groupAccountId);
                } catch (NumberFormatException | AccountDataException e) {
                    // not a queue call
                    return;
                }

                // QUEUED replaces the CONNECTED set above. The user is made the caller and the raw
                // caller number is kept, so the duplicate check compares the fully updated call.
                modifiableCall.setState(CallState.QUEUED);
                modifiableCall.setRemote(createRemoteParticipant(event));
                modifiableCall.setCaller(true);
                modifiableCall.setLastCallerNumber(event.getCall().getCallerNumber());

                // A repeat of the already announced queued call returns here, before its start
                // time is reset.
                if (modifiableCall.equalsLastCall()) {
                    return;
                }

                modifiableCall.setStartTime();
                modifiableCall.saveLastCall();
                // Sets an ignore-connects count of 3 on queued calls, where the ringing parser
                // sets 1 for group calls.
                modifiableCall.setIgnoreConnects(3);
                data.getCallRegister().put(callId, modifiableCall);

                // The listener receives a clone, not the registered instance.
                eventSender.onCallEvent(new QueuedEvent(data.getUser(), modifiableCall.clone()));
            }
            default -> {
                // nothing to do here
            }
        }
    }
}
