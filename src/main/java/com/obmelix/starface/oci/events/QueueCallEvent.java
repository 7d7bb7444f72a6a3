/*
 * Fixes the generic call event to a queue account and a queue call, as the base for the queue
 * events.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.models.Queue;
import com.obmelix.starface.oci.models.QueueCall;

public abstract class QueueCallEvent extends GenrericCallEvent<Queue, QueueCall> {

    public QueueCallEvent(Queue account, QueueCall call) {
        super(account, call);
    }

}
