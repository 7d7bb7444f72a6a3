/*
 * Runs Waitable jobs one at a time per key on a shared ExecutorService, while different keys run
 * concurrently. Each key has a Task with a priority queue and a default FIFO queue, and priority
 * jobs go first. A job that reports waiting after its run stays at the head and holds back its key
 * until a notify or a newly added job reschedules the Task. Locks are taken executorLock first,
 * then taskLock.
 */
package com.obmelix.starface.oci.processing.executor;

import com.obmelix.starface.oci.processing.parser.Waitable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class OrderedExecutor<K> {

	private final ExecutorService exe;
	/**
	 * Maps each key to its live Task, guarded by executorLock; a Task removes itself once both of
	 * its queues are empty.
	 */
	private final Map<K, Task<K>> tasks;
	private final Lock executorLock;

	public OrderedExecutor(ExecutorService executor) {
		this.exe = executor;
		this.tasks = new HashMap<>();
		this.executorLock = new ReentrantLock();
	}

	public void notifyTask(K key) {
		executorLock.lock();
		try {
			Task<K> task = tasks.get(key);
			if (task != null) {
				task.nofityTask();
			}
		} finally {
			executorLock.unlock();
		}
	}

	public void notifyTasks() {
		executorLock.lock();
		try {
			for (Task<K> task : tasks.values()) {
				task.nofityTask();
			}
		} finally {
			executorLock.unlock();
		}
	}

	public void execute(K key, final Waitable runnable) {
		execute(key, runnable, false);
	}

	public void executePriority(K key, final Waitable runnable) {
		execute(key, runnable, true);
	}

	private void execute(K key, final Waitable runnable, boolean priority) {
		executorLock.lock();
		try {
			Task<K> task = tasks.get(key);
			if (task == null) {
				task = new Task<K>(key);
				tasks.put(key, task);
			}
			if (priority) {
				task.addPriority(runnable);
			} else {
				task.add(runnable);
			}
		} finally {
			executorLock.unlock();
		}
	}

	public void shutdown() {
		exe.shutdown();
	}

	/**
	 * Arbeitet die Aufgaben eines Schlüssels nacheinander ab, Prioritäts-Aufgaben zuerst.
	 * Eine wartende Aufgabe bleibt in der Queue, bis der Task benachrichtigt wird.
	 */
	private class Task<L> implements Runnable {

		private final Lock taskLock;
		private final Queue<Waitable> defaultQueue;
		private final Queue<Waitable> priorityQueue;
		private final L key;
		/**
		 * True while the head job reported waiting after its last run; isRunning is then false, so
		 * any add or notify resubmits the Task.
		 */
		private boolean waiting;
		/**
		 * Set when a notify arrives during a run, so a job that then reports waiting is retried at
		 * once.
		 */
		private boolean notified;

		Task(L key) {
			taskLock = new ReentrantLock();
			defaultQueue = new LinkedList<>();
			priorityQueue = new LinkedList<>();
			this.key = key;
			this.waiting = false;
			this.notified = false;
		}

		public void nofityTask() {
			taskLock.lock();
			try {
				if (isQueueEmpty()) {
					return;
				}
				boolean runTask = !isRunning();
				if (runTask) {
					waiting = false;
					exe.execute(this);
				} else {
					notified = true;
				}
			} finally {
				taskLock.unlock();
			}
		}

		public void add(final Waitable runnable) {
			addToQueue(defaultQueue, runnable);
		}

		public void addPriority(final Waitable runnable) {
			addToQueue(priorityQueue, runnable);
		}

		private void addToQueue(Queue<Waitable> queue, final Waitable runnable) {
			taskLock.lock();
			try {
				boolean runTask = !isRunning();
				queue.offer(runnable);
				if (runTask) {
					// Clearing waiting before submitting makes isRunning true, so later adds only
					// queue their job and do not submit the Task again.
					waiting = false;
					exe.execute(this);
				}
			} finally {
				taskLock.unlock();
			}
		}

		@Override
		public void run() {
			Waitable waitable;
			boolean isPriorityTask;
			taskLock.lock();
			try {
				this.notified = false;
				// Chosen afresh on each run: with queues [P] and [D waiting], P runs first and D
				// stays at the head.
				isPriorityTask = !priorityQueue.isEmpty();
				if (isPriorityTask) {
					waitable = priorityQueue.peek();
				} else {
					waitable = defaultQueue.peek();
				}
			} finally {
				taskLock.unlock();
			}

			try {
				// A thrown exception is printed, and the job is then treated as finished unless
				// isWaiting says otherwise.
				waitable.run();
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			boolean queueEmpty = false;
			taskLock.lock();
			try {
				this.waiting = waitable.isWaiting();
				if (this.waiting) {
					if (this.notified) {
						this.waiting = false;
						exe.execute(this);
					}
					return;
				}
				// A job is removed only after a run in which it did not report waiting; a waiting
				// job is peeked and run again.
				if (isPriorityTask) {
					priorityQueue.poll();
				} else {
					defaultQueue.poll();
				}
				queueEmpty = isQueueEmpty();
			} finally {
				taskLock.unlock();
			}
			if (!queueEmpty) {
				exe.execute(this);
			} else {
				executorLock.lock();
				try {
					taskLock.lock();
					try {
						// Checked again under both locks because a job may have been added after
						// the first check; remove(key, this) deletes the entry only while it maps
						// to this Task.
						if (isQueueEmpty()) {
							tasks.remove(key, this);
						}
					} finally {
						taskLock.unlock();
					}
				} finally {
					executorLock.unlock();
				}
			}
		}

		private boolean isRunning() {
			return !isQueueEmpty() && !waiting;
		}

		private boolean isQueueEmpty() {
			return defaultQueue.isEmpty() && priorityQueue.isEmpty();
		}
	}
}
