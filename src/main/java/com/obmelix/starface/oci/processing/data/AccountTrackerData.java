/*
 * Holds one tracked account together with a register of its calls keyed by call UUID. Subclasses
 * fix the account and call types and expose the account through a typed getter.
 */
package com.obmelix.starface.oci.processing.data;

import com.obmelix.starface.oci.processing.models.ModifiableCall;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class AccountTrackerData<A, C extends ModifiableCall> extends LockableDataObject {
    protected final A account;
    /**
     * getCallRegister returns this map itself, not a copy, so callers change it in place.
     */
    protected final Map<UUID, C> callRegister = new HashMap<>();

    public AccountTrackerData(A account) {
        this.account = account;
    }

    public Map<UUID, C> getCallRegister() {
        return callRegister;
    }

}
