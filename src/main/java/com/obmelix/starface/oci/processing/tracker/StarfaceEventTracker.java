/*
 * Adds the account data cache that subclasses consult when they create entries for keys not yet
 * stored.
 */
package com.obmelix.starface.oci.processing.tracker;

import com.obmelix.starface.oci.processing.AccountDataCache;

public abstract class StarfaceEventTracker<K, V> extends EventTracker<K, V> {

    protected final AccountDataCache accountData;

    public StarfaceEventTracker(AccountDataCache accountData) {
        this.accountData = accountData;
    }
}
