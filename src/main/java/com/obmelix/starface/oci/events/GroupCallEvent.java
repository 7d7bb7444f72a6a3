/*
 * Fixes the generic call event to a group account and a group call, as the base for the group
 * events.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.models.Group;
import com.obmelix.starface.oci.models.GroupCall;

public abstract class GroupCallEvent extends GenrericCallEvent<Group, GroupCall> {

    public GroupCallEvent(Group account, GroupCall call) {
        super(account, call);
    }

}
