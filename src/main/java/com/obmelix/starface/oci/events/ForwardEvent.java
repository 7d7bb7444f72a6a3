/*
 * Records that a user's call was forwarded to a participant with a ForwardType; target, type and
 * text form all come from TargetTypeRelatedEvent.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.enums.ForwardType;
import com.obmelix.starface.oci.models.Call;
import com.obmelix.starface.oci.models.Participant;
import com.obmelix.starface.oci.models.User;

public class ForwardEvent extends TargetTypeRelatedEvent<Participant, Call, ForwardType> {

    public ForwardEvent(User account, Participant target, Call call, ForwardType type) {
        super(account, target, call, type);
    }

}
