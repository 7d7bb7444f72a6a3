/*
 * Sits between the parsers and the final OciEventHandler. Each call, group or queue event is
 * logged at once on the calling thread, then wrapped in a Waitable and handed to an
 * AccountExecutor under the id of the event's account. That task later passes the event on to the
 * wrapped handler.
 */
package com.obmelix.oci.pbx.starface.executor;

import com.obmelix.oci.OciEventHandler;
import com.obmelix.oci.events.call.CallEvent;
import com.obmelix.oci.events.group.GroupCallEvent;
import com.obmelix.oci.events.queue.QueueCallEvent;
import com.obmelix.oci.models.participants.Group;
import com.obmelix.oci.models.participants.Queue;
import com.obmelix.oci.models.participants.User;
import com.obmelix.oci.pbx.starface.OciLogger;
import com.obmelix.oci.pbx.starface.parser.Waitable;

import java.util.concurrent.ExecutorService;

/**
 * This class creates parallel queues based on the account to assure a starface internal
 * order of the events. The events are finally forwarded to the submitted
 * OciEventHandler.
 */
public class OciEventExecutor implements OciEventHandler {

    private final AccountExecutor exe;

    private final OciEventHandler eventSender;

    private final OciLogger log;

    public OciEventExecutor(ExecutorService executor, OciEventHandler eventSender, OciLogger log) {
        this.exe = new AccountExecutor(executor);
        this.eventSender = eventSender;
        this.log = log;
    }

    /**
     * Synchronized so concurrent callers submit one at a time, which fixes the order in which
     * events reach the AccountExecutor.
     */
    @Override
    public synchronized void onCallEvent(CallEvent event) {
        // The account must be a User here; any other type throws ClassCastException before the
        // event is logged or queued.
        long accountId = ((User)event.getAccount()).getId();
        log.ociInfo(event);
        exe.execute(accountId, new Waitable() {
            @Override
            public void run() {
                eventSender.onCallEvent(event);
            }
        });
    }

    @Override
    public synchronized void onGroupCallEvent(GroupCallEvent event) {
        // Same flow as for call events, but the account must be a Group.
        long accountId = ((Group)event.getAccount()).getId();
        log.ociInfo(event);
        exe.execute(accountId, new Waitable() {
            @Override
            public void run() {
                eventSender.onGroupCallEvent(event);
            }
        });
    }

    @Override
    public synchronized void onQueueCallEvent(QueueCallEvent event) {
        // Here the account must be a Queue, or the cast throws before anything is logged.
        long accountId = ((Queue)event.getAccount()).getId();
        log.ociInfo(event);
        exe.execute(accountId, new Waitable() {
            @Override
            public void run() {
                eventSender.onQueueCallEvent(event);
            }
        });
    }

    /**
     * Stops only the AccountExecutor; the ExecutorService it was built on is not touched here.
     */
    public void shutdown() {
        exe.shutdown();
    }
}
