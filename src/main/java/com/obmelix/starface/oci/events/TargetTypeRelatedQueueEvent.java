/*
 * Queue call event that adds a participant target and a type; QueueForwardEvent fixes the type to
 * ForwardType and builds on this text form.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.enums.Type;
import com.obmelix.starface.oci.models.Participant;
import com.obmelix.starface.oci.models.Queue;
import com.obmelix.starface.oci.models.QueueCall;

public abstract class TargetTypeRelatedQueueEvent<P extends Participant, C extends QueueCall, T extends Type>
        extends QueueCallEvent {

    protected final P target;
    protected final T type;

    public TargetTypeRelatedQueueEvent(Queue account, P target, C call, T type) {
        // C only narrows what callers may pass in, because QueueCallEvent fixes getCall to return
        // QueueCall.
        super(account, call);
        this.target = target;
        this.type = type;
    }

    public P getTarget() {
        return target;
    }

    public T getType() {
        return type;
    }

    @Override
    public String toString() {
        // Prints the account, target, type and call in that order, e.g.
        // QueueForwardEvent(account:… target:… type:… call:…).
        final StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
        sb.append("(");
        sb.append("account:").append(account);
        sb.append(" target:").append(target);
        sb.append(" type:").append(type);
        sb.append(" call:").append(call);
        sb.append(")");
        return sb.toString();
    }
}
