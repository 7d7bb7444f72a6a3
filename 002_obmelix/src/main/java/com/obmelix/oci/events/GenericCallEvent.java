/*
 * Abstract base for events that carry a call alongside the PBX and account kept by the parent
 * class. The type parameters fix which account and call types a subclass holds.
 */
package com.obmelix.oci.events;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.obmelix.oci.events.call.CallEvent;
import com.obmelix.oci.events.group.GroupCallEvent;
import com.obmelix.oci.events.queue.QueueCallEvent;
import com.obmelix.oci.models.calls.Call;
import com.obmelix.oci.models.devices.PBX;
import com.obmelix.oci.models.participants.Account;

/**
 * Maps the names Jackson uses as type ids to the three concrete event classes.
 */
@JsonSubTypes({
    @JsonSubTypes.Type(value = CallEvent.class,         name = "CallEvent"),
    @JsonSubTypes.Type(value = GroupCallEvent.class,    name = "GroupCallEvent"),
    @JsonSubTypes.Type(value = QueueCallEvent.class,    name = "QueueCallEvent")
})
public abstract class GenericCallEvent<A extends Account, C extends Call> extends AccountRelatedEvent<A> {
    protected C call;

    // Leaves call, PBX and account unset, for creation without arguments.
    public GenericCallEvent() {}

    public GenericCallEvent(PBX pbx, A account, C call) {
        super(pbx, account);
        this.call = call;
    }

    public C getCall() {
        return call;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(pbx:" + pbx + " account:" + account + " call:" + call + ")";
    }
}
