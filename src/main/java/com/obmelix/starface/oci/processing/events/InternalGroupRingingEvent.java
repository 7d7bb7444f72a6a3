/*
 * Group call event for ringing whose source must be a User; otherwise identical to its
 * InternalGroupCallEvent base.
 */
package com.obmelix.starface.oci.processing.events;

import com.obmelix.starface.oci.models.GroupCall;
import com.obmelix.starface.oci.models.User;

import java.util.UUID;

public class InternalGroupRingingEvent extends InternalGroupCallEvent {
    public InternalGroupRingingEvent(Long accountId, UUID callId, GroupCall call, User source) {
        super(accountId, callId, call, source);
    }
}
