/*
 * Generic base that pairs an account with a call, typed so subclasses can narrow both, such as
 * Group with GroupCall.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.models.Account;
import com.obmelix.starface.oci.models.Call;

public abstract class GenrericCallEvent<A extends Account, C extends Call> extends AccountRelatedEvent<A> {

    protected final C call;

    public GenrericCallEvent(A account, C call) {
        super(account);
        this.call = call;
    }

    public C getCall() {
        return call;
    }

    @Override
    public String toString() {
        // getClass() returns the runtime subclass, so the output reads like RingingEvent(account:…
        // call:…).
        final StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
        sb.append("(");
        sb.append("account:").append(account);
        sb.append(" call:").append(call);
        sb.append(")");
        return sb.toString();
    }
}
