package com.obmelix.starface.oci.events;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.obmelix.starface.oci.models.Account;

/**
 * Jackson subtype name for this level; GenrericCallEvent is the only subclass listed.
 */
@JsonSubTypes({
    @JsonSubTypes.Type(value = GenrericCallEvent.class,      name = "GenericCallEvent")
})
public abstract class AccountRelatedEvent<A extends Account> implements OciEvent {
    protected A account;

    // Leaves account null; Jackson needs a no-argument constructor to deserialize.
    public AccountRelatedEvent() {}

    public AccountRelatedEvent(A account) {
        this.account = account;
    }

    public A getAccount() {
        return account;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(account:" + account + ")";
    }
}
