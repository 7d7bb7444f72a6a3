/*
 * Signals that a user picked up a call from a source account; Account has to extend Participant to
 * meet the generic bound.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.models.Account;
import com.obmelix.starface.oci.models.Call;
import com.obmelix.starface.oci.models.User;

public class PickupEvent extends UserSourceRelatedEvent<Account, Call> {

    public PickupEvent(User account, Account source, Call call) {
        super(account, source, call);
    }

}
