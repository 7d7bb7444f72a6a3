/*
 * Signals that a group call ended and keeps the user who had answered it; it adds no state of its
 * own.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.models.Group;
import com.obmelix.starface.oci.models.GroupCall;
import com.obmelix.starface.oci.models.User;

public class GroupHangupEvent extends AnsweredGroupCallEvent {

    public GroupHangupEvent(Group account, GroupCall call, User answeredByUser) {
        super(account, call, answeredByUser);
    }

}
