/*
 * Marks a user's call as connected; it adds no state and keeps the inherited text form.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.models.Call;
import com.obmelix.starface.oci.models.User;

public class ConnectEvent extends CallEvent {

    public ConnectEvent(User account, Call call) {
        super(account, call);
    }

}
