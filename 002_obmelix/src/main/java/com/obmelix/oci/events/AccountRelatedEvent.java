package com.obmelix.oci.events;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.obmelix.oci.models.devices.PBX;
import com.obmelix.oci.models.participants.Account;

/**
 * Jackson subtype name for this level; GenericCallEvent is the only subclass listed.
 */
@JsonSubTypes({
    @JsonSubTypes.Type(value = GenericCallEvent.class,      name = "GenericCallEvent")
})
public abstract class AccountRelatedEvent<A extends Account> extends PBXRelatedEvent {
    protected A account;

    // Leaves pbx and account null; Jackson needs a no-argument constructor to deserialize.
    public AccountRelatedEvent() {}

    public AccountRelatedEvent(PBX pbx, A account) {
        super(pbx);
        this.account = account;
    }

    public A getAccount() {
        return account;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(pbx:" + pbx + " account:" + account + ")";
    }
}
