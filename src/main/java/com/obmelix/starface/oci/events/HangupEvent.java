/*
 * Signals that a user's call has ended; it carries only the account and the call.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.models.Call;
import com.obmelix.starface.oci.models.User;

public class HangupEvent extends CallEvent {

    public HangupEvent(User account, Call call) {
        super(account, call);
    }

}
