package com.obmelix.starface.oci.processing.parser;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.enums.CallState;
import com.obmelix.starface.oci.enums.TransferType;
import com.obmelix.starface.oci.events.ConnectEvent;
import com.obmelix.starface.oci.events.TransferEvent;
import com.obmelix.starface.oci.exceptions.AccountDataException;
import com.obmelix.starface.oci.models.Account;
import com.obmelix.starface.oci.models.GroupCall;
import com.obmelix.starface.oci.models.Participant;
import com.obmelix.starface.oci.models.Queue;
import com.obmelix.starface.oci.models.User;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.UserTrackerData;
import com.obmelix.starface.oci.processing.events.IgnoreCallIdChangesEvent;
import com.obmelix.starface.oci.processing.events.IgnoreConnectsEvent;
import com.obmelix.starface.oci.processing.events.InternalGroupConnectedEvent;
import com.obmelix.starface.oci.processing.events.TransferDetectedEvent;
import com.obmelix.starface.oci.processing.events.WasTransferedEvent;
import com.obmelix.starface.oci.processing.executor.InternalEventExecutor;
import com.obmelix.starface.oci.processing.executor.QueueCallExecutor;
import com.obmelix.starface.oci.processing.models.ModifiableCall;
import com.obmelix.starface.oci.processing.models.ModifiableGroupCall;
import com.obmelix.starface.oci.processing.models.ModifiableQueueCall;
import com.obmelix.starface.oci.processing.tracker.QueueTracker;
import com.obmelix.starface.oci.processing.tracker.UserTracker;

import de.starface.ch.processing.routing.api.CallRoutingApi;
import de.starface.integration.uci.bo.events.NewCallStateEvent;

import java.util.UUID;

/**
 * Parser to assemble several different events.
 *      Differs between incoming and outgoing calls
 *      Handles blind transfer
 *      Tracks internal group-call state for embedded parsers
 *          and queue-calls
 */
public class NewCallStateConnectedParser extends NewCallStateEventParser
{
    private final QueueTracker queueTracker;
    private final QueueCallExecutor queueCallExecutor;

    public NewCallStateConnectedParser(UserTrackerData data, NewCallStateEvent event, AccountDataCache accountData, OciLogger log, UserTracker userTracker,
                                       OciEventHandler eventSender, InternalEventExecutor internalEventSender, StarfaceConfigSettings starfaceSettings,
                                       CallRoutingApi callRoutingApi, QueueTracker queueTracker, QueueCallExecutor queueCallExecutor)
    {
        super(data, event, accountData, log, userTracker, eventSender, internalEventSender, starfaceSettings, callRoutingApi);
        this.queueTracker = queueTracker;
        this.queueCallExecutor = queueCallExecutor;
    }

    /**
     * Emits a ConnectEvent unless the connect is a repeat, a transfer handled here, or consumed by
     * the ignore-connect counter.
     */
    @Override
    public void parseEvent(NewCallStateEvent event)
    {
        final UUID callId = UUID.fromString(event.getCall().getId());

        // do not parse an event from a call that is not tracked by the UserTracker
        if (!data.getCallRegister().containsKey(callId)) return;

        // get call object (keep reference, not a copy)
        final ModifiableCall modifiableCall = data.getCallRegister().get(callId);
        // Set before the equalsLastCall check so the comparison includes the CONNECTED state.
        modifiableCall.setState(CallState.CONNECTED);

        // normalize number
        if (event.getCall().isCaller())
        {
            modifiableCall.setRemote(getParticipant(event.getCall().getCalledNumber()));
        }
        else
        {
            modifiableCall.setRemote(getParticipant(event.getCall().getCallerNumber()));
        }

        final boolean isCaller = event.getCall().isCaller();
        final boolean isInternalCall = event.getCall().isInternalCall();
        // Normalized so it matches the value stored through setLastCallerNumber further down.
        final String callerNumber = normalizePhonenumber(event.getCall().getCallerNumber());

        // do not parse second connect-event with same call-id
        // but for transfer the call-id is the same... so handle this here by marking the last caller-number
        if (modifiableCall.equalsLastCall())
        {
            if (!isCaller) return; // is only for caller

            // same call-id, but different caller-number! means transfer
            if (callerNumber.equals(modifiableCall.getLastCallerNumber())) return;
        }

        // handle transfer
        switch (event.getCall().getForwardType())
        {
            case TRANSFER:
                // An already transferred call drops to the regular connect handling below, where
                // the ignore counter may still swallow it.
                if (modifiableCall.wasTransfered()) break;
                if (isCaller) // this is the transferer
                {
                    if (isInternalCall) return; // only for unknown forward contacts

                    if (modifiableCall.getStartTime() == null) return; // basic sanity check

                    final Participant target = getParticipant(event.getCall().getCalledNumber());
                    final Participant remote = getParticipant(callerNumber);

                    // Reports the parked call's clone, not the current call.
                    eventSender.onCallEvent(new TransferEvent(data.getUser(), target,
                            data.getParkedCall(modifiableCall.getId()).clone(), TransferType.ATTENDED));
                    modifiableCall.setLastCallerNumber(callerNumber); // used for the repeated-connect check

                    if (remote instanceof Account)
                    {
                        final Account account = (Account) remote;
                        internalEventSender.onInternalEvent(new WasTransferedEvent(account.getId(), callId));
                        // The remote account skips 3 connects, one fewer than in the
                        // parked-forwarder case.
                        internalEventSender.onInternalEvent(new IgnoreConnectsEvent(account.getId(), callId, 3));
                    }
                    if (target instanceof Account)
                    {
                        final Account account = (Account) target;
                        internalEventSender.onInternalEvent(new WasTransferedEvent(account.getId(), callId));
                    }
                }
                else // this is the transferee
                {
                    // break, not return: calls without a User as previous remote go on to the
                    // regular connect handling.
                    if (!(modifiableCall.getLastRemote() instanceof User)) break; // not same-switch transfer
                    if (!isInternalCall) return; // only for internal forward contacts

                    final User forwarder = (User) modifiableCall.getLastRemote();
                    internalEventSender.onInternalEvent(new TransferDetectedEvent(forwarder.getId(), callId,
                            data.getUser(), TransferType.ATTENDED));
                }
                // Snapshot and flag are set on both branches, so a repeat of this event is
                // filtered; the return skips the ConnectEvent.
                modifiableCall.saveLastCall();
                modifiableCall.setTransfered();
                return;
            case BLINDTRANSFER:
                if (modifiableCall.wasTransfered()) break;
                if (!isCaller)
                {
                    modifiableCall.setTransfered();
                    return;
                }

                try
                {
                    // Must be read before saveLastCall below, which replaces the snapshot that
                    // getLastRemote returns.
                    if (!(modifiableCall.getLastRemote() instanceof User)) return; // forwarder is not a known user
                    final User forwarder = (User) modifiableCall.getLastRemote();
                    final User target = accountData.getUserByExtension(event.getCall().getCalledNumber());

                    modifiableCall.saveLastCall();
                    modifiableCall.setRemote(data.getUser());
                    // Direction is flipped only for the clone, so the event carries the opposite
                    // call type; it is restored right after, while the remote stays the tracked
                    // user.
                    modifiableCall.setCaller(!modifiableCall.isCaller());
                    eventSender.onCallEvent(new TransferEvent(forwarder, target, modifiableCall.clone(), TransferType.BLIND));
                    modifiableCall.setCaller(!modifiableCall.isCaller());

                    internalEventSender.onInternalEvent(new WasTransferedEvent(forwarder.getId(), callId));
                    internalEventSender.onInternalEvent(new WasTransferedEvent(target.getId(), callId));
                    internalEventSender.onInternalEvent(new IgnoreConnectsEvent(target.getId(), callId, 1));
                    modifiableCall.setTransfered();
                }
                catch (AccountDataException e)
                {
                    // target is not a known user, ignore
                }
                // Reached also when the target is not a known user; either way no ConnectEvent is
                // sent.
                return; // no connect event for a transferred call
            case NONE:
                // nothing to do
                if (modifiableCall.wasTransfered())
                {
                    // Problem: do not produce more than one connect event if the transfered call is still not finished (for the same transferer)
                }

                // check if it was forwarded from a queue
                if (modifiableCall.getRemote() instanceof Queue)
                    break;

                // Every NONE path ends here and falls through to the regular connect handling.
                break;
        }

        // Each call consumes one ignore count while any remain.
        if (!modifiableCall.isIgnoreConnect())
        {
            if (isCaller)
            {
                modifiableCall.setLastCallerNumber(callerNumber); // used for the repeated-connect check
            }

            // Stamped before saveLastCall, so a repeated event, compared before it re-stamps,
            // matches the snapshot.
            modifiableCall.setConnectTime();

            // save call to track seen call-instances (needed for transfer)
            modifiableCall.saveLastCall();

            // create event for normal call
            eventSender.onCallEvent(new ConnectEvent(data.getUser(), modifiableCall.clone()));

            // internal group event trigger
            if (modifiableCall instanceof ModifiableGroupCall)
            {
                final ModifiableGroupCall modifiableGroupCall = (ModifiableGroupCall) modifiableCall;

                internalEventSender.onInternalEvent(new InternalGroupConnectedEvent(modifiableGroupCall.getGroup().getId(), callId, (GroupCall) modifiableGroupCall.clone(), data.getUser()));
            }

            // set special waiting for call-id flag for queues
            if (!isCaller && modifiableCall instanceof ModifiableQueueCall)
            {
                final ModifiableQueueCall modifiableQueueCall = (ModifiableQueueCall) modifiableCall;
                modifiableQueueCall.setWaitingForQueueCallId(true);

                // notify that a call joined this queue so that the currently waiting tasks (search for it) can fail
                final long accountId = data.getUser().getId();
                // The group id must parse as a long; Long.valueOf throws NumberFormatException
                // otherwise.
                queueTracker.setWaitingForConnect(Long.valueOf(event.getCall().getGroupId()), accountId);
                queueCallExecutor.notifyTasks();

                // also lock for call-queue changes to avoid interruptions
                internalEventSender.onInternalEvent(new IgnoreCallIdChangesEvent(accountId, callId, 1));
            }
        }
    }
}
