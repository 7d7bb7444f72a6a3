/*
 * Records that a group call was forwarded to a participant with a ForwardType; the parameter named
 * group becomes the event's account.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.enums.ForwardType;
import com.obmelix.starface.oci.models.Group;
import com.obmelix.starface.oci.models.GroupCall;
import com.obmelix.starface.oci.models.Participant;

public class GroupForwardEvent extends TargetTypeRelatedGroupEvent<Participant, GroupCall, ForwardType> {

    public GroupForwardEvent(Group group, Participant target, GroupCall call, ForwardType type) {
        super(group, target, call, type);
    }

}
