/*
 * Ordered executor keyed by Long account ID, so jobs for one account run one after another.
 */
package com.obmelix.starface.oci.processing.executor;

import java.util.concurrent.ExecutorService;

public class AccountExecutor extends OrderedExecutor<Long> {

	public AccountExecutor(ExecutorService executor) {
		super(executor);
	}

}
