/*
 * Drops a queue call disconnected event whose call id is null and lets every other disconnected
 * event through.
 */
package com.obmelix.starface.oci.processing.filter;

import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;

import de.starface.bo.events.QueueCallDisconnectedEvent;

public class QueueCallDisconnectedEventFilter extends StarfaceEventFilter<QueueCallDisconnectedEvent> {

    public QueueCallDisconnectedEventFilter(OciLogger log, QueueCallDisconnectedEvent event, AccountDataCache accountData) {
        super(log, event, accountData);
    }

    @Override
    public boolean hasToBeFiltered() {
        if (hasNoCallUuid()) { return true; }
        return false;
    }

    private boolean hasNoCallUuid() {
        // Only null is rejected; an empty call id string still passes this filter.
        if (event.getCallId() == null) { return true; }
        return false;
    }
}
