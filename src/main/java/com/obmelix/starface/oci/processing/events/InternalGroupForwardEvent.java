/*
 * Group call event raised by a User that also records the participant the call is forwarded to and
 * the ForwardType. Both fields are protected and have no getters here, so only subclasses or code
 * in this package can read them.
 */
package com.obmelix.starface.oci.processing.events;

import com.obmelix.starface.oci.enums.ForwardType;
import com.obmelix.starface.oci.models.GroupCall;
import com.obmelix.starface.oci.models.Participant;
import com.obmelix.starface.oci.models.User;

import java.util.UUID;

public class InternalGroupForwardEvent extends InternalGroupCallEvent {

    protected final Participant target;
    protected final ForwardType type;

    public InternalGroupForwardEvent(Long accountId, UUID callId, GroupCall call, User source, Participant target, ForwardType type) {
        super(accountId, callId, call, source);
        this.target = target;
        this.type = type;
    }

}
