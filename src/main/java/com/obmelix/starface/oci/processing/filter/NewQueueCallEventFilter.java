/*
 * Drops a new queue call event when its queue caller has a null call UUID; every other such event
 * passes.
 */
package com.obmelix.starface.oci.processing.filter;

import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;

import de.starface.bo.events.NewQueueCallEvent;

public class NewQueueCallEventFilter extends StarfaceEventFilter<NewQueueCallEvent> {

    public NewQueueCallEventFilter(OciLogger log, NewQueueCallEvent event, AccountDataCache accountData) {
        super(log, event, accountData);
    }

    @Override
    public boolean hasToBeFiltered() {
        if (hasNoCallUuid()) { return true; }
        return false;
    }

    private boolean hasNoCallUuid() {
        // A null UUID is the only reason to filter; no other field of the queue caller is
        // examined.
        if (event.getQueueCaller().getCallUuid() == null) { return true; }
        return false;
    }
}
