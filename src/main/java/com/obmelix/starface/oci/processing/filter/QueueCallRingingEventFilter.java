/*
 * Drops a queue call ringing event when it has no call id or when it rings more than one agent at
 * once.
 */
package com.obmelix.starface.oci.processing.filter;

import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;

import de.starface.bo.events.QueueCallRingingEvent;

public class QueueCallRingingEventFilter extends StarfaceEventFilter<QueueCallRingingEvent> {

    public QueueCallRingingEventFilter(OciLogger log, QueueCallRingingEvent event, AccountDataCache accountData) {
        super(log, event, accountData);
    }

    @Override
    public boolean hasToBeFiltered() {
        if (hasNoCallUuid()) { return true; }
        // Events with zero or one agent pass; with two agents the size is 2 > 1 and the event is
        // filtered.
        if (event.getAgents().size() > 1) { return true; }
        return false;
    }

    private boolean hasNoCallUuid() {
        if ( event.getCallId() == null ) { return true; }
        return false;
    }
}
