/*
 * Immutable queue statistics shared by QueueHistorySummary and ConditionedQueueHistoryEntry: four
 * averages and four counts, set once in the constructor and only read through getters. Unlike
 * AgentHistoryInfo it has no answered count and no derived method. Its last value, callsWithinSLA,
 * is taken as given and not checked against callCount.
 */
package com.obmelix.starface.callboard.backend.logicalModel;

/**
 * Provides a unified way to access queue history information for both summary and interval based list calculation.
 */
public abstract class QueueHistoryInfo {

    private final int averageWaitDuration;
    private final int averageAbortedWaitDuration;
    private final int averageSucceededWaitDuration;
    private final int averageCallDuration;
    private final int callCount;
    private final int internCount;
    private final int failedCount;
    private final int callsWithinSLA;

    /**
     * Arguments are positional ints in a different order from the fields, with callCount first and
     * callsWithinSLA last, so misplaced values still compile.
     */
    public QueueHistoryInfo(int callCount, int averageWaitDuration, int averageAbortedWaitDuration,
            int averageSucceededWaitDuration, int averageCallDuration, int internCount, int failedCount,
            final int callsWithinSLA) {
        this.callCount = callCount;
        this.averageWaitDuration = averageWaitDuration;
        this.averageAbortedWaitDuration = averageAbortedWaitDuration;
        this.averageSucceededWaitDuration = averageSucceededWaitDuration;
        this.averageCallDuration = averageCallDuration;
        this.internCount = internCount;
        this.failedCount = failedCount;
        this.callsWithinSLA = callsWithinSLA;
    }

    public int getAverageWaitDuration() {
        return averageWaitDuration;
    }

    public int getAverageAbortedWaitDuration() {
        return averageAbortedWaitDuration;
    }

    public int getAverageSucceededWaitDuration() {
        return averageSucceededWaitDuration;
    }

    public int getAverageCallDuration() {
        return averageCallDuration;
    }

    public int getCallCount() {
        return callCount;
    }

    public int getInternCount() {
        return internCount;
    }

    public int getFailedCount() {
        return failedCount;
    }

    /**
     * Returns the stored count only; nothing here relates it to an SLAOption.
     */
    public int getCallsWithinSLA() {
        return callsWithinSLA;
    }

}
