/*
 * Signals that a queue call is ringing; it carries only the queue and the call.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.models.Queue;
import com.obmelix.starface.oci.models.QueueCall;

public class QueueRingingEvent extends QueueCallEvent {

    public QueueRingingEvent(Queue account, QueueCall call) {
        super(account, call);
    }

}
