package com.obmelix.starface.oci.processing.data;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Tracker data that a parser locks while it works on it, so parsers of different executors never
 * change the same data at once.
 */
public abstract class LockableDataObject {

	private final Lock lock = new ReentrantLock();

	public void lock() {
		lock.lock();
	}

	public void unlock() {
		lock.unlock();
	}

}
