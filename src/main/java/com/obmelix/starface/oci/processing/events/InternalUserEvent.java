/*
 * Internal event that targets a user account by Long ID and is tied to one call UUID, which
 * toString appends after the target.
 */
package com.obmelix.starface.oci.processing.events;

import java.util.UUID;

public abstract class InternalUserEvent extends InternalEvent<Long> {

    private final UUID callId;

    public InternalUserEvent(Long accountId, UUID callId) {
        super(accountId);
        this.callId = callId;
    }

    public UUID getCallId() {
        return callId;
    }

    @Override
    public String toString() {
        return super.toString() + " callId:" + callId;
    }
}
