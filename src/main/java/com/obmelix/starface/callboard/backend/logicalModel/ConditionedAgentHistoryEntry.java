/*
 * Per-interval variant of AgentHistoryInfo that adds the start time of its interval to the eight
 * inherited statistics, all fixed at construction.
 */
package com.obmelix.starface.callboard.backend.logicalModel;

import java.util.Date;

public class ConditionedAgentHistoryEntry extends AgentHistoryInfo {

    private final Date starttime;

    /**
     * The start time comes first, followed by the eight values in the superclass constructor's
     * order.
     */
    public ConditionedAgentHistoryEntry(Date starttime, int callCount, int averageWaitDuration,
            int averageAbortedWaitDuration, int averageSucceededWaitDuration, int averageCallDuration, int internCount,
            int failedCount, int answeredCount) {
        super(callCount, averageWaitDuration, averageAbortedWaitDuration, averageSucceededWaitDuration,
                averageCallDuration, internCount, failedCount, answeredCount);
        this.starttime = starttime;
    }

    public Date getStarttime() {
        return starttime;
    }

}
