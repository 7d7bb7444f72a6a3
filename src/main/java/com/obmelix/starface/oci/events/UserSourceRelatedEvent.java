/*
 * User call event that also carries a source participant, which is printed between the account and
 * the call.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.models.Call;
import com.obmelix.starface.oci.models.Participant;
import com.obmelix.starface.oci.models.User;

public abstract class UserSourceRelatedEvent<P extends Participant, C extends Call> extends CallEvent {

    protected final P source;

    public UserSourceRelatedEvent(User account, P target, C call) {
        super(account, call);
        // The constructor parameter is named target, but it is stored as the source that getSource
        // returns.
        this.source = target;
    }

    public P getSource() {
        return source;
    }

    @Override
    public String toString() {
        // Output reads like PickupEvent(account:… source:… call:…), with the runtime class name
        // first.
        final StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
        sb.append("(");
        sb.append("account:").append(account);
        sb.append(" source:").append(source);
        sb.append(" call:").append(call);
        sb.append(")");
        return sb.toString();
    }

}
