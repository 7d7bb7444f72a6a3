/*
 * Drops call-detail forwarder events unless the wrapped call's type is MASTER.
 */
package com.obmelix.starface.oci.processing.filter;

import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;

import de.starface.ch.processing.model.data.Call;
import de.starface.ch.processing.model.enums.CallType;

public class CdrForwarderEventFilter extends StarfaceEventFilter<Call.CdrForwarderEvent> {

    public CdrForwarderEventFilter(OciLogger log, Call.CdrForwarderEvent event, AccountDataCache accountData) {
        super(log, event, accountData);
    }

    @Override
    public boolean hasToBeFiltered() {
        // equals is called on the constant, so a null call type counts as not MASTER and the event
        // is filtered instead of throwing.
        if (!CallType.MASTER.equals(event.getCall().getType())) { return true; }
        return false;
    }
}
