/*
 * Base for internal group events that also carry the group call they concern and the account it
 * came from. Both values are fixed at construction, while the account id and call id go to the
 * parent event.
 */
package com.obmelix.oci.pbx.starface.events;

import com.obmelix.oci.models.calls.GroupCall;
import com.obmelix.oci.models.participants.Account;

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
