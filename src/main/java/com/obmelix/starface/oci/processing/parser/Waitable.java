package com.obmelix.starface.oci.processing.parser;

import com.obmelix.starface.oci.exceptions.WaitTimeExeededException;

import org.joda.time.DateTime;

/**
 * Helper class to synchronize on external and internal processes
 * 
 *
 */
public abstract class Waitable implements Runnable {
		
		/**
		 * Upper bound in milliseconds for any single wait. A request for 8000 ms is cut to 5000.
		 */
		private static final long	MAX_WAIT_TIME	= 5000;	
		
		private DateTime	waitUntil	=  null;
		
		/**
		 * Helper to check if we currently wait
		 * @return true if wait duration > now()
		 */
		public boolean isWaiting() {
				// A wait that was never set, or was unset, never counts as waiting.
				if (waitUntil == null) {
						return false;
				}
				return waitUntil.isAfterNow();
		}

		/**
		 * The UntilDate to be waiting for
		 * @return DateTime, maybe null
		 */
		public DateTime getWaitUntil() {
				return waitUntil;
		}
		
		/**
		 * set the waiting indicator to MAX_WAIT_TIME (if it isn't already set)
		 * 
		 * @throws WaitTimeExeededException 
		 */
		protected void setWaiting() throws WaitTimeExeededException {
				setWaiting(MAX_WAIT_TIME);
		}
		
		/**
		 * set the waiting indicator (if it isn't already set). At most MAX_WAIT_TIME
		 * can be set.
		 * 
		 * @param millis 	the wait duration in milliseconds
		 * @throws WaitTimeExeededException 
		 */
		protected synchronized void setWaiting(long millis) throws WaitTimeExeededException {
				if(waitUntil != null) {
						if(!waitUntil.isAfterNow()) {
								waitUntil = null;
								throw new WaitTimeExeededException("WaitTime exeeded");	
						}
				} else {
						long setValue = millis;
						// Longer requests are clamped rather than rejected, so the deadline is at
						// most five seconds from now.
						if (setValue > MAX_WAIT_TIME) {
								setValue = MAX_WAIT_TIME; 
						}
						waitUntil = DateTime.now().plus(setValue);
				}
		}

		/**
		 * reset the waiting indicator
		 */
		public void unsetWaiting() {
				waitUntil = null;
		}

}
