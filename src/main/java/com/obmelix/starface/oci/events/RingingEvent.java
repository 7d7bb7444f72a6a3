/*
 * Signals that a user's call is ringing; it carries only the account and the call.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.models.Call;
import com.obmelix.starface.oci.models.User;

public class RingingEvent extends CallEvent {

    public RingingEvent(User account, Call call) {
        super(account, call);
    }

}
