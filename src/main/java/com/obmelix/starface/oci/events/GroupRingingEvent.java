/*
 * Signals that a group call is ringing; it carries only the group and the call.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.models.Group;
import com.obmelix.starface.oci.models.GroupCall;

public class GroupRingingEvent extends GroupCallEvent {

    public GroupRingingEvent(Group account, GroupCall call) {
        super(account, call);
    }

}
