/*
 * Handles ringing events, where the tracked user is being called. For a call not yet registered,
 * it resolves the called number to choose the model. For a queue, it takes the id and dialed
 * number from the queue tracker's ringing queue call. If that is not available yet, it sets
 * waiting and returns, and once waiting throws WaitTimeExeededException it falls back to the
 * event's own data. A group gets a ModifiableGroupCall and anything else a plain ModifiableCall.
 * After that, calls already in RINGBACK are left alone, and the others become RINGING. Forwarding
 * is then reported, and non-duplicates get a start time and a RingingEvent (plus an internal event
 * for group calls), followed by a saved snapshot.
 */
package com.obmelix.starface.oci.processing.parser;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.enums.CallState;
import com.obmelix.starface.oci.enums.TransferType;
import com.obmelix.starface.oci.events.RingingEvent;
import com.obmelix.starface.oci.events.TransferEvent;
import com.obmelix.starface.oci.exceptions.AccountDataException;
import com.obmelix.starface.oci.exceptions.WaitTimeExeededException;
import com.obmelix.starface.oci.models.Group;
import com.obmelix.starface.oci.models.GroupCall;
import com.obmelix.starface.oci.models.Participant;
import com.obmelix.starface.oci.models.Queue;
import com.obmelix.starface.oci.models.QueueCall;
import com.obmelix.starface.oci.models.User;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.StarfaceConfigSettings;
import com.obmelix.starface.oci.processing.data.UserTrackerData;
import com.obmelix.starface.oci.processing.events.InternalGroupRingingEvent;
import com.obmelix.starface.oci.processing.events.TransferDetectedEvent;
import com.obmelix.starface.oci.processing.events.WasTransferedEvent;
import com.obmelix.starface.oci.processing.executor.InternalEventExecutor;
import com.obmelix.starface.oci.processing.models.ModifiableCall;
import com.obmelix.starface.oci.processing.models.ModifiableGroupCall;
import com.obmelix.starface.oci.processing.models.ModifiableQueueCall;
import com.obmelix.starface.oci.processing.tracker.QueueTracker;
import com.obmelix.starface.oci.processing.tracker.UserTracker;

import de.starface.ch.processing.routing.api.CallRoutingApi;
import de.starface.integration.uci.bo.events.NewCallStateEvent;

import java.util.UUID;

public class NewCallStateRingingParser extends NewCallStateEventParser {

    /**
     * Supplies the queue-side call that is currently ringing for a queue, so the user's call can
     * share its id and dialed number.
     */
    private final QueueTracker queueTracker;

    public NewCallStateRingingParser(UserTrackerData data,
                                     NewCallStateEvent event,
                                     AccountDataCache accountData,
                                     OciLogger log,
                                     UserTracker userTracker,
                                     OciEventHandler eventSender,
                                     InternalEventExecutor internalEventSender,
                                     StarfaceConfigSettings starfaceSettings,
                                     CallRoutingApi callRoutingApi,
                                     QueueTracker queueTracker) {

        super(data,
                event,
                accountData,
                log,
                userTracker,
                eventSender,
                internalEventSender,
                starfaceSettings,
                callRoutingApi);

        this.queueTracker = queueTracker;
    }

    @Override
    public void parseEvent(NewCallStateEvent event) {

        final UUID callId = UUID.fromString(event.getCall().getId());

        if (!data.getCallRegister().containsKey(callId)) {

            // The called number decides which call model is created: queue, group, or plain.
            final Participant calledAccount = getParticipant(event.getCall().getCalledNumber());

            // In case ringing is a queue call, try to get already information. If not possible set waiting.
            if (calledAccount instanceof Queue) {

                UUID queueCallId;
                String dialedNumber;
                try {
                    // When this lookup succeeds, any waiting state is cleared and the user's call
                    // takes the queue call's id and dialed number.
                    final QueueCall queueCall = queueTracker.getRingingQueueCall(((Queue) calledAccount).getId());
                    queueCallId = queueCall.getId();
                    dialedNumber = queueCall.getDialedNumber();
                    unsetWaiting();
                } catch (AccountDataException e) {
                    try {
                        // If setWaiting does not throw, the event is dropped without registering
                        // the call, and a later ringing event tries again.
                        setWaiting();
                        return;
                    } catch (WaitTimeExeededException wte) {
                        log.ociWarn("Could not obtain information from ringing queue call. QueueCall may contain wrong data.", e);
                        // After the wait limit, the event's own call id and dialed number are
                        // used. The warning points out that the queue call may then hold wrong
                        // data.
                        queueCallId = callId;
                        dialedNumber = getDialedNumber(callId);
                        unsetWaiting();
                    }
                }

                // The call is stored under the event's callId, but its own id is the queue call's
                // id, so the two can differ.
                final ModifiableQueueCall newModifiableQueueCall = new ModifiableQueueCall(queueCallId);
                newModifiableQueueCall.setDialedNumber(dialedNumber);
                newModifiableQueueCall.setGroup((Group) calledAccount);

                data.getCallRegister().put(callId, newModifiableQueueCall);
            } else {
                final ModifiableCall newModifiableCall;

                if (calledAccount instanceof Group) {
                    var newGroupCall = new ModifiableGroupCall(callId);
                    newGroupCall.setGroup((Group) calledAccount);
                    newModifiableCall = newGroupCall;
                } else {
                    newModifiableCall = new ModifiableCall(callId);
                }

                // Group and plain calls take the dialed number from the event's own call id.
                newModifiableCall.setDialedNumber(getDialedNumber(callId));
                data.getCallRegister().put(callId, newModifiableCall);
            }
        }

        final ModifiableCall modifiableCall = data.getCallRegister().get(callId);

        // A call this user is already placing stays in RINGBACK and produces no ringing event.
        if (CallState.RINGBACK.equals(modifiableCall.getState())) {
            return;
        }

        modifiableCall.setState(CallState.RINGING);
        modifiableCall.setRemote(createRemoteParticipant(event));

        final boolean isInternalCall = event.getCall().isInternalCall();

        // The duplicate check runs after the state and remote are updated, so it compares the
        // refreshed call with the saved snapshot.
        if (modifiableCall.equalsLastCall()) {
            return;
        }

        switch (event.getCall().getForwardType()) {
            case TRANSFER -> {
                if (modifiableCall.wasTransfered()) {
                    break;
                }
                try {
                    final User forwarder = accountData.getUserByExtension(event.getCall().getForwarderCallerIdNumber());

                    // TRANSFER does not check isInternalCall. It sends only an internal
                    // TransferDetectedEvent, addressed to the forwarder's id, and no public event.
                    internalEventSender.onInternalEvent(new TransferDetectedEvent(forwarder.getId(), callId, data.getUser(), TransferType.BLIND));
                    modifiableCall.setTransfered();
                } catch (AccountDataException e) {
                    log.ociError("The transferer seems not to be a User. This should not happen.", e);
                }
            }
            case CFI -> {
                // Already transferred or internal calls break out to the ordinary ringing path
                // below.
                if (modifiableCall.wasTransfered() || isInternalCall) {
                    break;
                }
                try {
                    // The start time is set first, so the cloned call in the TransferEvent already
                    // carries it.
                    modifiableCall.setStartTime();
                    final User forwarder = accountData.getUserByExtension(event.getCall().getForwarderCallerIdNumber());
                    // The tracked user is the target of the redirection.
                    eventSender.onCallEvent(new TransferEvent(forwarder, data.getUser(), modifiableCall.clone(), TransferType.REDIRECTION));
                    modifiableCall.setTransfered();
                    internalEventSender.onInternalEvent(new WasTransferedEvent(forwarder.getId(), callId));
                } catch (AccountDataException e) {
                    log.ociError("The transferer seems not to be a User. This should not happen.", e);
                }
            }
            case BLINDTRANSFER -> {
                if (modifiableCall.wasTransfered() || isInternalCall) {
                    // The user is the target here too, but the transfer type is BLIND.
                    break;
                }
                try {
                    modifiableCall.setStartTime();
                    final User forwarder = accountData.getUserByExtension(event.getCall().getForwarderCallerIdNumber());
                    eventSender.onCallEvent(new TransferEvent(forwarder, data.getUser(), modifiableCall.clone(), TransferType.BLIND));
                    modifiableCall.setTransfered();
                    internalEventSender.onInternalEvent(new WasTransferedEvent(forwarder.getId(), callId));
                } catch (AccountDataException e) {
                    log.ociError("The transferer seems not to be a User. This should not happen.", e);
                }
            }
            default -> {
                // nothing to do here
            }
        }

        // A non-empty group id that resolves to a group sets an ignore-connects count of 1. A
        // numeric id that is not a group is caught as AccountDataException and changes nothing.
        if (!event.getCall().getGroupId().isEmpty()) {
            try {
                accountData.getGroupById(Long.valueOf(event.getCall().getGroupId()));
                modifiableCall.setIgnoreConnects(1);
            } catch (AccountDataException e) {
                // ignore. It is not a group.
            }
        }

        modifiableCall.setStartTime();
        // Every call that reaches this point gets exactly one public RingingEvent with a clone.
        eventSender.onCallEvent(new RingingEvent(data.getUser(), modifiableCall.clone()));

        if (modifiableCall instanceof ModifiableGroupCall modifiableGroupCall) {
            // Group calls also send an internal event carrying the group id, the call id, a
            // GroupCall clone and the user.
            internalEventSender.onInternalEvent(new InternalGroupRingingEvent(modifiableGroupCall.getGroup().getId(), callId, (GroupCall) modifiableGroupCall.clone(), data.getUser()));
        }

        // The snapshot is saved last, so it includes this event's state, remote and start time for
        // the next duplicate check.
        modifiableCall.saveLastCall();
    }
}
