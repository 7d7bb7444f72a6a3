/*
 * Drops new call state events that lack number data or belong to an account the cache does not
 * know. The completeness check runs first, so a hangup event skips it and is judged only by the
 * account lookup.
 */
package com.obmelix.starface.oci.processing.filter;

import com.obmelix.starface.oci.exceptions.AccountDataException;
import com.obmelix.starface.oci.processing.AccountDataCache;
import com.obmelix.starface.oci.processing.OciLogger;

import de.starface.integration.uci.bo.events.NewCallStateEvent;
import de.starface.integration.uci.java.v30.values.CallState;

public class NewCallStateEventFilter extends StarfaceEventFilter<NewCallStateEvent> {

    public NewCallStateEventFilter(OciLogger log, NewCallStateEvent event, AccountDataCache accountData) {
        super(log, event, accountData);
    }

    @Override
    public boolean hasToBeFiltered() {

        // Only process calls with complete number data
        if (isIncomplete()) { return true; }

        // Throw away calls from unknown users
        if (isNotUserAccount()) { return true; }

        return false;
    }

    private boolean isNotUserAccount() {
        long accountId = event.getAccountId();
        try {
            // Only the exception matters here; a user returned by the cache is discarded.
            accountData.getUserById(accountId);
        } catch (AccountDataException e) {
            return true;
        }
        return false;
    }

    private boolean isIncomplete() {
        // If a call hangs up,  no checks for completeness are needed
        if (CallState.HANGUP.equals(event.getCall().getState())) { return false; }

        // Outside of hangup, an empty called number always marks the event as incomplete.
        if (event.getCall().getCalledNumber().isEmpty()) { return true; }

        // An empty caller number is accepted only with the exact caller name "anonymous": an empty
        // number named "anonymous" passes, while an empty number with any other name is filtered.
        if (event.getCall().getCallerNumber().isEmpty()
                && !event.getCall().getCallerName().equals("anonymous")) {
            return true;
        }

        return false;
    }
}
