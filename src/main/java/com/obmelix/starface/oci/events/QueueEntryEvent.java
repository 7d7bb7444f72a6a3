/*
 * Signals that a call entered a queue; it carries only the queue and the call.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.models.Queue;
import com.obmelix.starface.oci.models.QueueCall;

public class QueueEntryEvent extends QueueCallEvent {

    public QueueEntryEvent(Queue account, QueueCall call) {
        super(account, call);
    }

}
