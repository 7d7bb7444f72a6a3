/*
 * Whole-range variant of AgentHistoryInfo carrying no start time of its own; the constructor
 * forwards all eight statistics to the superclass in the same order.
 */
package com.obmelix.starface.callboard.backend.logicalModel;

public class AgentHistorySummary extends AgentHistoryInfo {

    public AgentHistorySummary(int callCount, int averageWaitDuration, int averageAbortedWaitDuration,
            int averageSucceededWaitDuration, int averageCallDuration, int internCount, int failedCount,
            int answeredCount) {
        super(callCount, averageWaitDuration, averageAbortedWaitDuration, averageSucceededWaitDuration,
                averageCallDuration, internCount, failedCount, answeredCount);
    }

}
