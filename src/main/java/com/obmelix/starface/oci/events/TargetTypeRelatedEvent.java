/*
 * User call event that adds a participant target and a type, shared by the forward and transfer
 * events, which fix the type to ForwardType or TransferType.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.enums.Type;
import com.obmelix.starface.oci.models.Call;
import com.obmelix.starface.oci.models.Participant;
import com.obmelix.starface.oci.models.User;

public abstract class TargetTypeRelatedEvent<P extends Participant, C extends Call, T extends Type> extends CallEvent {

    protected final P target;
    protected final T type;

    public TargetTypeRelatedEvent(User account, P target, C call, T type) {
        // C only narrows what callers may pass in, because CallEvent fixes getCall to return plain
        // Call.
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
        // Prints the account, target, type and call in that order, e.g. TransferEvent(account:…
        // target:… type:… call:…).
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
