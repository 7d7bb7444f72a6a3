/*
 * Whole-range variant of QueueHistoryInfo with no start time; the constructor hands all eight
 * statistics to the superclass unchanged and in the same order.
 */
package com.obmelix.starface.callboard.backend.logicalModel;

public class QueueHistorySummary extends QueueHistoryInfo {

    public QueueHistorySummary(int callCount, int averageWaitDuration, int averageAbortedWaitDuration,
            int averageSucceededWaitDuration, int averageCallDuration, int internCount, int failedCount,
            int callsWithinSLA) {
        super(callCount, averageWaitDuration, averageAbortedWaitDuration, averageSucceededWaitDuration,
                averageCallDuration, internCount, failedCount, callsWithinSLA);
    }

}
