/*
 * Base for per-event filters: each instance wraps one event together with the logger and account
 * cache, and subclasses answer hasToBeFiltered, where true means the event is thrown away.
 */
package com.obmelix.starface.oci.processing.filter;

import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;

public abstract class StarfaceEventFilter<E> {

    protected final OciLogger log;
    protected final E event;
    protected final AccountDataCache accountData;

    public StarfaceEventFilter(OciLogger log, E event, AccountDataCache accountData) {
        this.log = log;
        this.event = event;
        this.accountData = accountData;
    }

    public abstract boolean hasToBeFiltered();
}
