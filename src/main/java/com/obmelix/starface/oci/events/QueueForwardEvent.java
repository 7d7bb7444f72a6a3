/*
 * Records that a queue call was forwarded to a participant with a ForwardType; the parameter named
 * group becomes the queue account.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.enums.ForwardType;
import com.obmelix.starface.oci.models.Participant;
import com.obmelix.starface.oci.models.Queue;
import com.obmelix.starface.oci.models.QueueCall;

public class QueueForwardEvent extends TargetTypeRelatedQueueEvent<Participant, QueueCall, ForwardType>  {

    public QueueForwardEvent(Queue group, Participant target, QueueCall call, ForwardType type) {
        super(group, target, call, type);
    }

}
