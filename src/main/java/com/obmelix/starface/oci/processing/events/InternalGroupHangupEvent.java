/*
 * Group call event for a hangup; unlike the ringing and connected events, its source may be any
 * Account, not only a User.
 */
package com.obmelix.starface.oci.processing.events;

import com.obmelix.starface.oci.models.Account;
import com.obmelix.starface.oci.models.GroupCall;

import java.util.UUID;

public class InternalGroupHangupEvent extends InternalGroupCallEvent {
    public InternalGroupHangupEvent(Long accountId, UUID callId, GroupCall call, Account source) {
        super(accountId, callId, call, source);
    }
}
