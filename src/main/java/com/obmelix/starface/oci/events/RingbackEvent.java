/*
 * Signals ringback on a user's call; QueuedEvent extends it without adding state.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.models.Call;
import com.obmelix.starface.oci.models.User;

public class RingbackEvent extends CallEvent {

    public RingbackEvent(User account, Call call) {
        super(account, call);
    }

}
