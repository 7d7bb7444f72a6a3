/*
 * Extends RingbackEvent, so any instanceof RingbackEvent check also matches queued events.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.models.Call;
import com.obmelix.starface.oci.models.User;

public class QueuedEvent extends RingbackEvent {

    public QueuedEvent(User account, Call call) {
        super(account, call);
    }

}
