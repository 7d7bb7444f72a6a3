/*
 * Signals that a queue call ended and keeps the user who had answered it; it adds no state of its
 * own.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.models.Queue;
import com.obmelix.starface.oci.models.QueueCall;
import com.obmelix.starface.oci.models.User;

public class QueueHangupEvent extends AnsweredQueueCallEvent {

    public QueueHangupEvent(Queue account, QueueCall call, User answeredByUser) {
        super(account, call, answeredByUser);
    }

}
