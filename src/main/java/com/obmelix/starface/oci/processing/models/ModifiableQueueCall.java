/*
 * Queue variant of the group call that adds a connected user id and a flag for awaiting a queue
 * call id. clone casts the inherited group field to Queue, so that field must hold a Queue or null
 * whenever an incoming queue call is cloned.
 */
package com.obmelix.starface.oci.processing.models;

import com.obmelix.starface.oci.models.Call;
import com.obmelix.starface.oci.models.OutgoingCall;
import com.obmelix.starface.oci.models.PrivateCall;
import com.obmelix.starface.oci.models.Queue;
import com.obmelix.starface.oci.models.QueueCall;

import java.util.UUID;

public class ModifiableQueueCall extends ModifiableGroupCall {

    private boolean waitingForQueueCallId = false;
    private Long connectedUserId = null;

    public ModifiableQueueCall(UUID id) {
        super(id);
    }

    public boolean isConnected() {
        return connectedUserId != null;
    }

    /**
     * Unboxing needs a connected user to have been set; null means not connected, so check
     * isConnected before calling this.
     */
    public long getConnectedUserId() {
        return connectedUserId;
    }

    public void setConnectedUserId(long connectedUserId) {
        this.connectedUserId = connectedUserId;
    }

    public boolean isWaitingForQueueCallId() {
        return waitingForQueueCallId;
    }

    public void setWaitingForQueueCallId(boolean waitingForQueueCallId) {
        this.waitingForQueueCallId = waitingForQueueCallId;
    }

    @Override
    public Call clone() {
        if (caller) {
            if (privateCall)
                return new PrivateCall(id, state, remote, startTime, connectTime, hangupTime);
            else
                return new OutgoingCall(id, state, remote, startTime, connectTime, hangupTime);
        } else {
            return new QueueCall(id, state, remote, startTime, connectTime, hangupTime, (Queue) group, dialedNumber );
        }
    }
}
