/*
 * Adds up AgentHistoryEntry totals for one interval and turns them into rounded averages. The
 * caller constructs it with the interval start, feeds each entry to addData, then reads a
 * ConditionedAgentHistoryEntry, which keeps the interval start, or an AgentHistorySummary, which
 * drops it. Both conversions compute the same averages from the running sums.
 */
package com.obmelix.starface.callboard.backend.bo;

import com.obmelix.starface.callboard.backend.logicalModel.AgentHistorySummary;
import com.obmelix.starface.callboard.backend.logicalModel.ConditionedAgentHistoryEntry;
import com.obmelix.starface.callboard.backend.model.AgentHistoryEntry;

import java.util.Date;

public class SummingAgentHistoryEntry {
	
	private final Date intervalStart;
	
	private int callCount=0;
	private int waitDuration = 0;
	private int abortedWaitDuration = 0;
	private int succeededWaitDuration = 0;
	private int callDuration = 0;
	private int internCount = 0;
	private int failedCount = 0;
	private int answeredCount = 0;
	
	
	/**
	 * The constructor is package-private, so only classes in this package can create instances.
	 */
	SummingAgentHistoryEntry(Date intervalStart) {
		this.intervalStart = intervalStart;
	}
	
	public void addData(AgentHistoryEntry entry) {
		callCount+=entry.getCallCount();
		waitDuration+=entry.getSummedWaitDuration();
		abortedWaitDuration+=entry.getSummedAbortedWaitDuration();
		succeededWaitDuration+=entry.getSummedSucceededWaitDuration();
		callDuration+=entry.getSummedCallDuration();
		internCount+=entry.getInternCount();
		failedCount+=entry.getFailedCount();
		answeredCount+=entry.getAnsweredCount();
	}

	public ConditionedAgentHistoryEntry toConditionedAgentHistoryEntry() {
		
		// The divisor for overall wait is answeredCount plus failedCount, not callCount; for
		// example, 90 seconds of wait over 2 answered and 1 failed call gives 30.
		int accordingAgentCallCount = answeredCount+failedCount;
		int averageWaitDuration = safeDevide(waitDuration, accordingAgentCallCount);
		int averageAbortedWaitDuration = safeDevide(abortedWaitDuration, failedCount);
		int averageSucceededWaitDuration = safeDevide(succeededWaitDuration, answeredCount);
		// Call duration is averaged over answered calls only.
		int averageCallDuration = safeDevide(callDuration, answeredCount);
		
		return new ConditionedAgentHistoryEntry(intervalStart, callCount, averageWaitDuration, averageAbortedWaitDuration, 
				averageSucceededWaitDuration, averageCallDuration, internCount, failedCount, answeredCount);
	}

	public AgentHistorySummary toAgentHistorySummary() {
		
		int accordingAgentCallCount = answeredCount+failedCount;
		int averageWaitDuration = safeDevide(waitDuration, accordingAgentCallCount);
		int averageAbortedWaitDuration = safeDevide(abortedWaitDuration, failedCount);
		int averageSucceededWaitDuration = safeDevide(succeededWaitDuration, answeredCount);
		int averageCallDuration = safeDevide(callDuration, answeredCount);
		
		return new AgentHistorySummary(callCount, averageWaitDuration, averageAbortedWaitDuration, 
				averageSucceededWaitDuration, averageCallDuration, internCount, failedCount, answeredCount);
	}

	/**
	 * Without the zero check, float division by zero would give infinity, and Math.round would
	 * return Integer.MAX_VALUE. Ties round upward, so 7 / 2 = 3.5 becomes 4.
	 */
	private int safeDevide(int dividend, int divisor) {
		return (divisor == 0 ? 0 : Math.round(((float)dividend) / divisor));
	}

}
