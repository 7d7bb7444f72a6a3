/*
 * Fixes the generic call event to a user account and a plain call, as the base for user-level
 * events.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.models.Call;
import com.obmelix.starface.oci.models.User;

public abstract class CallEvent extends GenrericCallEvent<User, Call> {

    public CallEvent(User account, Call call) {
        super(account, call);
    }

}
