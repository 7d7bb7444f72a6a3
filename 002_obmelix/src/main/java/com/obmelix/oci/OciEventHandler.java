/*
 * Callback interface receiving call events for single accounts, groups and queues, each kind
 * through its own method.
 */
package com.obmelix.oci;

import com.obmelix.oci.events.call.CallEvent;
import com.obmelix.oci.events.group.GroupCallEvent;
import com.obmelix.oci.events.queue.QueueCallEvent;

public interface OciEventHandler {
    void onCallEvent(CallEvent event);
    void onGroupCallEvent(GroupCallEvent event);
    void onQueueCallEvent(QueueCallEvent event);
}
