/*
 * Handles a call-state event for an outgoing call on the user's tracker. It finds or creates the
 * call in the shared call register and marks it connected, then acts on the forward type. For a
 * blind transfer from an external party, it sets the new remote, emits a TransferEvent and flags
 * the parties. For an internal call whose group id names a queue, it turns the call into a queued
 * call and emits a QueuedEvent. Any other forward type leaves only the CONNECTED state.
 */
package com.obmelix.oci.pbx.starface.parser;

import com.obmelix.oci.OciEventHandler;
import com.obmelix.oci.enums.CallState;
import com.obmelix.oci.enums.TransferType;
import com.obmelix.oci.events.call.QueuedEvent;
import com.obmelix.oci.events.call.TransferEvent;
import com.obmelix.oci.models.devices.Starface;
import com.obmelix.oci.models.participants.Account;
import com.obmelix.oci.models.participants.User;
import com.obmelix.oci.pbx.starface.AccountDataApi;
import com.obmelix.oci.pbx.starface.OciLogger;
import com.obmelix.oci.pbx.starface.data.UserTrackerData;
import com.obmelix.oci.pbx.starface.events.WasTransferedEvent;
import com.obmelix.oci.pbx.starface.exceptions.AccountDataException;
import com.obmelix.oci.pbx.starface.executor.InternalEventExecutor;
import com.obmelix.oci.pbx.starface.models.ModifiableCall;
import com.obmelix.oci.pbx.starface.tracker.UserTracker;

import de.starface.ch.processing.routing.api.CallRoutingApi;
import de.starface.integration.uci.bo.events.NewCallStateEvent;

import java.util.UUID;

public class NewCallStateOutgoingParser extends NewCallStateEventParser
{
    public NewCallStateOutgoingParser(UserTrackerData data, NewCallStateEvent event, AccountDataApi accountData,
                                      OciLogger log, UserTracker userTracker, OciEventHandler eventSender, InternalEventExecutor internalEventSender,
                                      Starface device, CallRoutingApi callRoutingApi)
    {
        super(data, event, accountData, log, userTracker, eventSender, internalEventSender, device, callRoutingApi);
    }

    @Override
    public void parseEvent(NewCallStateEvent event)
    {
        final UUID callId = UUID.fromString(event.getCall().getId());
        final boolean isInternalCall = event.getCall().isInternalCall();

        // add if non-existing
        if (!data.getCallRegister().containsKey(callId))
        {
            final ModifiableCall modifiableCall = new ModifiableCall(callId);
            data.getCallRegister().put(callId, modifiableCall);
        }
        // get call object (keep reference, not a copy)
        final ModifiableCall modifiableCall = data.getCallRegister().get(callId);
        // The state is set before the switch, so it stays CONNECTED even when a later branch
        // returns or breaks early.
        modifiableCall.setState(CallState.CONNECTED);

        // handle transfer
        switch (event.getCall().getForwardType())
        {
            case BLINDTRANSFER:
                if (isInternalCall) return; // only for unknown forward contacts

                // The remote becomes the party behind the caller number, while getLastRemote()
                // still returns the remote from the last saved snapshot, which is passed as the
                // transferer.
                modifiableCall.setRemote(accountData.getParticipant(event.getCall().getCallerNumber(), callId, true));
                // The caller flag is flipped only so that clone() builds the opposite subtype for
                // the event. For example, caller=false yields an IncomingCall, and flipped to true
                // it yields an OutgoingCall, or a PrivateCall when the call is private.
                modifiableCall.setCaller(!modifiableCall.isCaller());
                eventSender.onCallEvent(new TransferEvent(getPBX(), (User) modifiableCall.getLastRemote(),
                        accountData.getParticipant(event.getCall().getCalledNumber(), callId, false),
                        modifiableCall.clone(), TransferType.BLIND));
                // Only an Account remote has an id to report; external contacts are skipped.
                if (modifiableCall.getRemote() instanceof Account)
                {
                    internalEventSender.onInternalEvent(new WasTransferedEvent(((Account) modifiableCall.getRemote()).getId(), callId));
                }
                // This restores the original direction, so the tracked call keeps its real role
                // after the event.
                modifiableCall.setCaller(!modifiableCall.isCaller());
                modifiableCall.setTransfered();
                break;
            case NONE:
                // only internal calls can be new queue calls
                if (!isInternalCall) break;
                try
                {
                    // identify queue based on group-id set
                    final long groupAccountId = Long.valueOf(event.getCall().getGroupId());
                    // The returned queue is discarded. The call only confirms through
                    // AccountDataException whether the id names a queue.
                    accountData.getQueueById(groupAccountId);
                }
                catch (NumberFormatException e)
                {
                    break; // group-id is not a number
                }
                catch (AccountDataException e)
                {
                    break; // not a queue
                }

                // this is a new call into a queue
                modifiableCall.setState(CallState.QUEUED);
                // The remote becomes the called number, which is the queue that was dialled.
                modifiableCall.setRemote(accountData.getParticipant(event.getCall().getCalledNumber(), modifiableCall.getId(), false));
                modifiableCall.setCaller(true);

                // for transfer detection
                modifiableCall.setLastCallerNumber(event.getCall().getCallerNumber());

                // A repeated event yields the same state, remote and direction as the saved
                // snapshot. The check runs before the start time is reset, so a duplicate is
                // recognised and no second QueuedEvent is sent.
                if (modifiableCall.equalsLastCall()) return; // already done

                modifiableCall.setStartTime();
                // The snapshot is taken after the start time is set, so later equalsLastCall
                // checks compare against this exact call.
                modifiableCall.saveLastCall();
                // isIgnoreConnect() returns true for the next three connect events and then false
                // for all later ones.
                modifiableCall.setIgnoreConnects(3);

                // register the call
                data.getCallRegister().put(callId, modifiableCall);

                // create event
                eventSender.onCallEvent(new QueuedEvent(getPBX(), data.getUser(), modifiableCall.clone()));

                break;
        }
    }
}
