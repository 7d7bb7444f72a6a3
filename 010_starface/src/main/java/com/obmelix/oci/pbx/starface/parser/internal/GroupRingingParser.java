/*
 * Registers each group or queue call on its first ringing event and announces the ringing once per
 * call, however many users' devices ring. The call register in the shared GroupTrackerData keeps
 * each call by its id, so later parsers such as the connect handler can find it. Every ringing
 * event records its source's id on the call, and that list decides whether the announcement has
 * already gone out.
 */
package com.obmelix.oci.pbx.starface.parser.internal;

import com.obmelix.oci.OciEventHandler;
import com.obmelix.oci.events.group.GroupRingingEvent;
import com.obmelix.oci.events.queue.QueueRingingEvent;
import com.obmelix.oci.models.calls.GroupCall;
import com.obmelix.oci.models.calls.QueueCall;
import com.obmelix.oci.models.devices.Starface;
import com.obmelix.oci.models.participants.Queue;
import com.obmelix.oci.pbx.starface.AccountDataApi;
import com.obmelix.oci.pbx.starface.OciLogger;
import com.obmelix.oci.pbx.starface.data.GroupTrackerData;
import com.obmelix.oci.pbx.starface.events.InternalGroupRingingEvent;
import com.obmelix.oci.pbx.starface.executor.AccountExecutor;
import com.obmelix.oci.pbx.starface.models.ModifiableGroupCall;
import com.obmelix.oci.pbx.starface.models.ModifiableQueueCall;

import de.starface.ch.processing.routing.api.CallRoutingApi;

import java.util.UUID;

/**
 * Handles {@link GroupRingingEvent} and {@link QueueRingingEvent}
 */
public class GroupRingingParser extends InternalGroupEventParser<InternalGroupRingingEvent> {

    public GroupRingingParser(GroupTrackerData data, AccountExecutor eventSender, InternalGroupRingingEvent event, AccountDataApi accountData, OciLogger log, Starface device, CallRoutingApi callRoutingApi, OciEventHandler ociEventExecutor) {
        super(data, eventSender, event, accountData, log, device, callRoutingApi, ociEventExecutor);
    }

    @Override
    public void parseEvent(InternalGroupRingingEvent event) {
        GroupCall submittedCall = event.getCall();
        UUID callId = submittedCall.getId();

        // New call
        if (!data.getCallRegister().containsKey(callId)) {
            // The concrete type follows the submitted call, so queue calls are stored as
            // ModifiableQueueCall and later code can tell them apart with instanceof.
            ModifiableGroupCall modifiableCall;
            if (submittedCall instanceof QueueCall)
                modifiableCall = new ModifiableQueueCall(callId);
            else
                modifiableCall = new ModifiableGroupCall(callId);

            // The start time is taken from the first ringing event only; repeated ringing for the
            // same id skips this block.
            modifiableCall.setStartTime();

            modifiableCall.setState(submittedCall.getState());
            modifiableCall.setDialedNumber(submittedCall.getDialedNumber());
            modifiableCall.setRemote(submittedCall.getRemote());
            modifiableCall.setGroup(submittedCall.getGroup());

            // Registering here lets connect events for this id find the call; without it they are
            // dropped.
            data.getCallRegister().put(callId, modifiableCall);
        }

        // Get the correct call object
        ModifiableGroupCall modifiableCall = data.getCallRegister().get(callId);

        // we want the ringing event fire once at maximum = when the first user's device starts ringing.
        if (!modifiableCall.hasAssociatedUserId()) {
            // No associated user yet means this is the first ringing for the call; for example,
            // user A's event fires and adds A, then user B's event only adds B.
            ociEventExecutor.onGroupCallEvent(new GroupRingingEvent(getPBX(), data.getGroup(), (GroupCall) modifiableCall.clone()));

            // A QueueCall also gets a queue event, which needs the tracked group to be a Queue.
            if (submittedCall instanceof QueueCall)
                ociEventExecutor.onQueueCallEvent(new QueueRingingEvent(getPBX(), (Queue) data.getGroup(), (QueueCall) modifiableCall.clone()));
        }

        // The user id is added even when no event fired, so each ringing user is linked to the
        // call.
        modifiableCall.addAssociatedUserId(event.getSource().getId());
    }
}
