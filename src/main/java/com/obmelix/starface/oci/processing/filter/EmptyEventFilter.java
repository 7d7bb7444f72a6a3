/*
 * Pass-through filter for events of any type: it stores the event like every other filter but
 * never asks for it to be dropped.
 */
package com.obmelix.starface.oci.processing.filter;

import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;

public class EmptyEventFilter extends StarfaceEventFilter<Object> {

    public EmptyEventFilter(OciLogger log, Object event, AccountDataCache accountData) {
        super(log, event, accountData);
    }

    @Override
    public boolean hasToBeFiltered() {
        return false;
    }
}
