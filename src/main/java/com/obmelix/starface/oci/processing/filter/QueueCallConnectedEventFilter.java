/*
 * Drops a queue call connected event whose call id is null; any other connected event passes
 * unchanged.
 */
package com.obmelix.starface.oci.processing.filter;

import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;

import de.starface.bo.events.QueueCallConnectedEvent;

public class QueueCallConnectedEventFilter extends StarfaceEventFilter<QueueCallConnectedEvent> {

    public QueueCallConnectedEventFilter(OciLogger log, QueueCallConnectedEvent event, AccountDataCache accountData) {
        super(log, event, accountData);
    }

    @Override
    public boolean hasToBeFiltered() {
        if (hasNoCallUuid()) { return true; }
        return false;
    }

    private boolean hasNoCallUuid() {
        // Unlike the id change filter, only null is rejected here; an empty call id is not
        // checked.
        if (event.getCallId() == null) { return true; }
        return false;
    }
}
