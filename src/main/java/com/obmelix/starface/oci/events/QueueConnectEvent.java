/*
 * Signals that a queue call was connected and names the user who answered it; it adds nothing
 * beyond its parent.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.models.Queue;
import com.obmelix.starface.oci.models.QueueCall;
import com.obmelix.starface.oci.models.User;

public class QueueConnectEvent extends AnsweredQueueCallEvent {

    public QueueConnectEvent(Queue account, QueueCall call, User answeredByUser) {
        super(account, call, answeredByUser);
    }

}
