/*
 * Binds the tracker data to a Queue account with queue calls; getQueue returns the stored account.
 */
package com.obmelix.starface.oci.processing.data;

import com.obmelix.starface.oci.models.Queue;
import com.obmelix.starface.oci.processing.models.ModifiableQueueCall;

public class QueueTrackerData extends AccountTrackerData<Queue, ModifiableQueueCall> {

    public QueueTrackerData(Queue queue) {
        super(queue);
    }

    public Queue getQueue() {
        return account;
    }

}
