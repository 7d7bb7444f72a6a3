/*
 * Queue call event that also keeps the user who answered, for the queue connect and hangup
 * subclasses.
 */
package com.obmelix.starface.oci.events;

import com.obmelix.starface.oci.models.Queue;
import com.obmelix.starface.oci.models.QueueCall;
import com.obmelix.starface.oci.models.User;

public abstract class AnsweredQueueCallEvent extends QueueCallEvent {

    protected final User answeredByUser;

    public AnsweredQueueCallEvent(Queue account, QueueCall call, User answeredByUser) {
        super(account, call);
        // Stored exactly as given, with no null check.
        this.answeredByUser = answeredByUser;
    }

    public User getAnsweredByUser() {
        return answeredByUser;
    }

    @Override
    public String toString() {
        // The runtime class name is used, so a QueueConnectEvent prints as
        // QueueConnectEvent(account:… answeredByUser:… call:…); a null field prints as null.
        final StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
        sb.append("(");
        sb.append("account:").append(account);
        sb.append(" answeredByUser:").append(answeredByUser);
        sb.append(" call:").append(call);
        sb.append(")");
        return sb.toString();
    }

}
