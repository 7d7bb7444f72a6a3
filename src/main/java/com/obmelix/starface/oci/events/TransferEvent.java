/*
 * Records that a user's call was transferred to a participant with a TransferType; target, type
 * and text form come from TargetTypeRelatedEvent.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.enums.TransferType;
import com.obmelix.starface.oci.models.Call;
import com.obmelix.starface.oci.models.Participant;
import com.obmelix.starface.oci.models.User;

public class TransferEvent extends TargetTypeRelatedEvent<Participant, Call, TransferType> {

    public TransferEvent(User account, Participant target, Call call, TransferType type) {
        super(account, target, call, type);
    }

}
