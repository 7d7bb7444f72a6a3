/*
 * Per-interval variant of QueueHistoryInfo, pairing the inherited queue statistics with the start
 * time of the interval they cover.
 */
package com.obmelix.starface.callboard.backend.logicalModel;

import java.util.Date;

public class ConditionedQueueHistoryEntry extends QueueHistoryInfo {

    private final Date starttime;

    /**
     * The start time comes first; the remaining eight values pass to the superclass in its order,
     * ending with callsWithinSLA.
     */
    public ConditionedQueueHistoryEntry(Date starttime, int callCount, int averageWaitDuration,
            int averageAbortedWaitDuration, int averageSucceededWaitDuration, int averageCallDuration, int internCount,
            int failedCount, int callsWithinSLA) {
        super(callCount, averageWaitDuration, averageAbortedWaitDuration, averageSucceededWaitDuration,
                averageCallDuration, internCount, failedCount, callsWithinSLA);
        this.starttime = starttime;
    }

    public Date getStarttime() {
        return starttime;
    }

}
