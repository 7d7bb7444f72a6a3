/*
 * Receives OCI call, group call and queue call events, logs each one and forwards it to the
 * wrapped handler through a per-account ordered executor. Events for one account therefore reach
 * the handler in arrival order, while different accounts can be handled in parallel. The methods
 * are synchronized, so logging and queueing of one event finish before the next event starts.
 */
package com.obmelix.starface.oci.processing.executor;

import com.obmelix.starface.oci.OciEventHandler;
import com.obmelix.starface.oci.events.CallEvent;
import com.obmelix.starface.oci.events.GroupCallEvent;
import com.obmelix.starface.oci.events.QueueCallEvent;
import com.obmelix.starface.oci.processing.OciLogger;
import com.obmelix.starface.oci.processing.parser.Waitable;

import java.util.concurrent.ExecutorService;

public class OciEventExecutor implements OciEventHandler {

	private final AccountExecutor exe;
	private final OciEventHandler eventSender;
	private final OciLogger log;

	public OciEventExecutor(ExecutorService executor, OciEventHandler eventSender, OciLogger log) {
		// The executor is built here over the given pool, and shutdown shuts that pool down.
		this.exe = new AccountExecutor(executor);
		this.eventSender = eventSender;
		this.log = log;
	}

    @Override
    public synchronized void onCallEvent(final CallEvent event) {
        long accountId = event.getAccount().getId();
        log.ociInfo(event);
        // Queued as a normal, non-priority job under the event's account ID, so priority jobs for
        // that account on this executor run first.
        exe.execute(accountId, new Waitable() {

            @Override
            public void run() {
                OciEventExecutor.this.eventSender.onCallEvent(event);
            }

        });
    }

    @Override
    public synchronized void onGroupCallEvent(final GroupCallEvent event) {
        long accountId = event.getAccount().getId();
        log.ociInfo(event);
        exe.execute(accountId, new Waitable() {

            @Override
            public void run() {
                OciEventExecutor.this.eventSender.onGroupCallEvent(event);
            }

        });
    }

    @Override
    public synchronized void onQueueCallEvent(final QueueCallEvent event) {
        long accountId = event.getAccount().getId();
        log.ociInfo(event);
        exe.execute(accountId, new Waitable() {

            @Override
            public void run() {
                OciEventExecutor.this.eventSender.onQueueCallEvent(event);
            }

        });
    }

    public void shutdown() {
        exe.shutdown();
    }

}
