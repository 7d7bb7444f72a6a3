/*
 * Signals that a group call was connected and names the user who answered it; it adds nothing
 * beyond its parent.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.models.Group;
import com.obmelix.starface.oci.models.GroupCall;
import com.obmelix.starface.oci.models.User;

public class GroupConnectEvent extends AnsweredGroupCallEvent {

    public GroupConnectEvent(Group account, GroupCall call, User answeredByUser) {
        super(account, call, answeredByUser);
    }

}
