/*
 * Ordered executor keyed by call UUID, so jobs for one queue call run in order.
 */
package com.obmelix.starface.oci.processing.executor;

import java.util.UUID;
import java.util.concurrent.ExecutorService;

public class QueueCallExecutor extends OrderedExecutor<UUID> {

	public QueueCallExecutor(ExecutorService executor) {
		super(executor);
	}

}
