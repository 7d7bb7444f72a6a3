/*
 * Group event that also carries the GroupCall it concerns and the Account it came from. Subclass
 * constructors can narrow the source type, for example to User.
 */
package com.obmelix.starface.oci.processing.events;

import com.obmelix.starface.oci.models.Account;
import com.obmelix.starface.oci.models.GroupCall;

import java.util.UUID;

public abstract class InternalGroupCallEvent extends InternalGroupEvent {

    private final Account source;
    private final GroupCall call;

    public InternalGroupCallEvent(Long accountId, UUID callId, GroupCall call, Account source) {
        super(accountId, callId);
        this.source = source;
        this.call = call;
    }

    public Account getSource() {
        return source;
    }

    public GroupCall getCall() {
        return call;
    }
}
