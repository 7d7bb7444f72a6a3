/*
 * Decides whether a CDR forwarder event is dropped. It checks the call type of the event held by
 * the base filter and returns true for every type except MASTER.
 */
package com.obmelix.oci.pbx.starface.filter;

import com.obmelix.oci.pbx.starface.AccountDataApi;
import com.obmelix.oci.pbx.starface.OciLogger;

import de.starface.ch.processing.model.data.Call;
import de.starface.ch.processing.model.enums.CallType;

public class CdrForwarderEventFilter extends StarfaceEventFilter<Call.CdrForwarderEvent>
{
    public CdrForwarderEventFilter(OciLogger log, Call.CdrForwarderEvent event, AccountDataApi accountData)
    {
        super(log, event, accountData);
    }

    @Override
    public boolean hasToBeFiltered()
    {
        // Only master calls pass.
        return !CallType.MASTER.equals(event.getCall().getType());
    }
}
