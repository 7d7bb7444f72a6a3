/*
 * Callbacks for user, group and queue call events. OciComponent hands itself to OciEventExecutor,
 * so concrete subclasses must implement these.
 */
package com.obmelix.starface.oci;

import com.obmelix.starface.oci.events.CallEvent;
import com.obmelix.starface.oci.events.GroupCallEvent;
import com.obmelix.starface.oci.events.QueueCallEvent;

public interface OciEventHandler {

    void onCallEvent(CallEvent objectCallEvent);

    void onGroupCallEvent(GroupCallEvent objectGroupCallEvent);

    void onQueueCallEvent(QueueCallEvent objectQueueCallEvent);

}
