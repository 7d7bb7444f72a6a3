/*
 * Drops a queue call id change event when its old call id is missing, so only changes from a known
 * previous id pass.
 */
package com.obmelix.starface.oci.processing.filter;

import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;

import de.starface.bo.events.QueueCallChangedIdEvent;

public class QueueCallChangedIdEventFilter extends StarfaceEventFilter<QueueCallChangedIdEvent> {

    public QueueCallChangedIdEventFilter(OciLogger log, QueueCallChangedIdEvent event, AccountDataCache accountData) {
        super(log, event, accountData);
    }

    @Override
    public boolean hasToBeFiltered() {
        if (hasNoCallUuid()) { return true; }
        return false;
    }

    private boolean hasNoCallUuid() {
        // Null and empty strings both count as missing, e.g. an old id of "" is filtered just like
        // null.
        if ( (event.getOldCallId() == null || event.getOldCallId().isEmpty()) ) { return true; }
        return false;
    }
}
