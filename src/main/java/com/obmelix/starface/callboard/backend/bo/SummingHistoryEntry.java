/*
 * Adds up QueueHistoryEntry sums for one interval, including the one SLA counter chosen at
 * construction, and turns them into rounded averages. The caller creates one per interval with an
 * SLAOption, calls addData for each stored entry, then asks for a ConditionedQueueHistoryEntry or
 * a QueueHistorySummary. The two conversions compute the same values and differ only in whether
 * intervalStart is kept.
 */
package com.obmelix.starface.callboard.backend.bo;

import com.obmelix.starface.callboard.backend.logicalModel.ConditionedQueueHistoryEntry;
import com.obmelix.starface.callboard.backend.logicalModel.QueueHistory;
import com.obmelix.starface.callboard.backend.logicalModel.QueueHistorySummary;
import com.obmelix.starface.callboard.backend.model.QueueHistoryEntry;

import java.util.Date;

class SummingHistoryEntry {
	
	private final Date intervalStart;
	/**
	 * Chooses which of the six cumulative SLA counters addData adds into slaCount.
	 */
	private final QueueHistory.SLAOption slaOption;
	
	private int callCount=0;
	private int waitDuration = 0;
	private int abortedWaitDuration = 0;
	private int succeededWaitDuration = 0;
	private int callDuration = 0;
	private int internCount = 0;
	private int failedCount = 0;
	private int slaCount = 0;
	
	SummingHistoryEntry(Date intervalStart, QueueHistory.SLAOption slaOption) {
		this.intervalStart = intervalStart;
		this.slaOption = slaOption;
	}
	
	public void addData(QueueHistoryEntry entry) {
		callCount+=entry.getCallCount();
		waitDuration+=entry.getSummedWaitDuration();
		abortedWaitDuration+=entry.getSummedAbortedWaitDuration();
		succeededWaitDuration+=entry.getSummedSucceededWaitDuration();
		callDuration+=entry.getSummedCallDuration();
		internCount+=entry.getInternCount();
		failedCount+=entry.getFailedCount();
		switch (slaOption) {
			case SLA10: slaCount+=entry.getSla10Count(); break;
			case SLA20: slaCount+=entry.getSla20Count(); break;
			case SLA30: slaCount+=entry.getSla30Count(); break;
			case SLA40: slaCount+=entry.getSla40Count(); break;
			case SLA50: slaCount+=entry.getSla50Count(); break;
			case SLA60: slaCount+=entry.getSla60Count(); break;
			// An option not matched by a case leaves slaCount unchanged.
			default: break;
		}
	}

	public ConditionedQueueHistoryEntry toConditionedQueueHistoryEntry() {
		
		// The entries store failures but not successes, so the succeeded count is derived. For
		// example, 10 calls with 3 failed gives 7 as the divisor for succeeded wait and call
		// duration.
		int succeededCount = callCount - failedCount;
		// Unlike the agent version, overall wait here is averaged over every call.
		int averageWaitDuration = safeDevide(waitDuration, callCount);
		int averageAbortedWaitDuration = safeDevide(abortedWaitDuration, failedCount);
		int averageSucceededWaitDuration = safeDevide(succeededWaitDuration, succeededCount);
		int averageCallDuration = safeDevide(callDuration, succeededCount);
		
		return new ConditionedQueueHistoryEntry(intervalStart, callCount, averageWaitDuration, averageAbortedWaitDuration, 
				averageSucceededWaitDuration, averageCallDuration, internCount, failedCount, slaCount);
	}

	public QueueHistorySummary toQueueHistorySummary() {
		
		int succeededCount = callCount - failedCount;
		int averageWaitDuration = safeDevide(waitDuration, callCount);
		int averageAbortedWaitDuration = safeDevide(abortedWaitDuration, failedCount);
		int averageSucceededWaitDuration = safeDevide(succeededWaitDuration, succeededCount);
		int averageCallDuration = safeDevide(callDuration, succeededCount);
		
		return new QueueHistorySummary(callCount, averageWaitDuration, averageAbortedWaitDuration, 
				averageSucceededWaitDuration, averageCallDuration, internCount, failedCount, slaCount);
	}

	/**
	 * A zero divisor yields 0, so an interval with no calls reports zero averages instead of
	 * Integer.MAX_VALUE from rounding infinity.
	 */
	private int safeDevide(int dividend, int divisor) {
		return (divisor == 0 ? 0 : Math.round(((float)dividend) / divisor));
	}

}
