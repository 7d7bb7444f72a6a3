/*
 * Decides whether a call UUID change event is dropped: it is filtered out when its account id does
 * not resolve to a user in the shared account cache.
 */
package com.obmelix.starface.oci.processing.filter;

import com.obmelix.starface.oci.exceptions.AccountDataException;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;

import de.starface.ch.processing.model.data.Call;

public class CallChangesUuidEventFilter extends StarfaceEventFilter<Call.CallChangesUuidEvent> {

    public CallChangesUuidEventFilter(OciLogger log, Call.CallChangesUuidEvent event, AccountDataCache accountData) {
        super(log, event, accountData);
    }

    @Override
    public boolean hasToBeFiltered() {
        if (isNotUserAccount()) { return true; }
        return false;
    }

    private boolean isNotUserAccount() {
        long accountId = event.getAccountId();
        try {
            // The returned user is ignored; only an AccountDataException from the lookup marks the
            // account as unknown and the event as filtered.
            accountData.getUserById(accountId);
        } catch (AccountDataException e) {
            return true;
        }
        return false;
    }
}
