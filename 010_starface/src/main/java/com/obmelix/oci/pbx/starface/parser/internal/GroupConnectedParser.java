/*
 * Turns an internal group-connected event into public connect notifications for a group call that
 * ringing handling already put in the shared call register. It first checks the register and drops
 * calls that were never registered. Otherwise it stamps the connect time, copies the submitted
 * state and records the answering user. It then sends a GroupConnectEvent, plus a
 * QueueConnectEvent when the submitted call is a queue call.
 */
package com.obmelix.oci.pbx.starface.parser.internal;

import com.obmelix.oci.OciEventHandler;
import com.obmelix.oci.events.group.GroupConnectEvent;
import com.obmelix.oci.events.queue.QueueConnectEvent;
import com.obmelix.oci.models.calls.GroupCall;
import com.obmelix.oci.models.calls.QueueCall;
import com.obmelix.oci.models.devices.Starface;
import com.obmelix.oci.models.participants.Queue;
import com.obmelix.oci.models.participants.User;
import com.obmelix.oci.pbx.starface.AccountDataApi;
import com.obmelix.oci.pbx.starface.OciLogger;
import com.obmelix.oci.pbx.starface.data.GroupTrackerData;
import com.obmelix.oci.pbx.starface.events.InternalGroupConnectedEvent;
import com.obmelix.oci.pbx.starface.executor.AccountExecutor;
import com.obmelix.oci.pbx.starface.models.ModifiableGroupCall;

import de.starface.ch.processing.routing.api.CallRoutingApi;

import java.util.UUID;

/**
 * Handles {@link GroupConnectEvent} and {@link QueueConnectEvent}
 */
public class GroupConnectedParser extends InternalGroupEventParser<InternalGroupConnectedEvent> {

    public GroupConnectedParser(GroupTrackerData data, AccountExecutor eventSender, InternalGroupConnectedEvent event, AccountDataApi accountData, OciLogger log, Starface device, CallRoutingApi callRoutingApi, OciEventHandler ociEventExecutor) {
        super(data, eventSender, event, accountData, log, device, callRoutingApi, ociEventExecutor);
    }

    @Override
    public void parseEvent(InternalGroupConnectedEvent event) {
        GroupCall submittedCall = event.getCall();
        UUID callId = submittedCall.getId();

        // sometimes ringing is not transmitted... Just pretend the user did not see the ringing, we can't know anyway...
        if (!data.getCallRegister().containsKey(callId))
            return;

        // Get the correct call object
        ModifiableGroupCall modifiableCall = data.getCallRegister().get(callId);

        // The connect time is set only after the register lookup succeeds, so calls that were
        // never seen ringing get no connect time.
        modifiableCall.setConnectTime();
        modifiableCall.setState(submittedCall.getState());
        // The event source must be a User; otherwise the cast throws before any event is sent and
        // the register entry keeps its new connect time and state.
        modifiableCall.setAnsweredByUser((User) event.getSource());

        // Listeners get a clone of the registered call, so the call handed to them is not the
        // object later events keep changing.
        ociEventExecutor.onGroupCallEvent(new GroupConnectEvent(getPBX(), data.getGroup(), (GroupCall) modifiableCall.clone(), modifiableCall.getAnsweredByUser()));

        // Queue handling depends on the submitted call's type, and in that case data.getGroup()
        // must be a Queue for the cast to succeed.
        if (submittedCall instanceof QueueCall)
            ociEventExecutor.onQueueCallEvent(new QueueConnectEvent(getPBX(), (Queue) data.getGroup(), (QueueCall) modifiableCall.clone(), modifiableCall.getAnsweredByUser()));
    }
}
