/*
 * Immutable call statistics made of four averages and four counts. All of them are set once in the
 * constructor and only read afterwards. AgentHistorySummary and ConditionedAgentHistoryEntry both
 * extend it, so code can treat the whole-range and per-interval forms alike.
 */
package com.obmelix.starface.callboard.backend.logicalModel;

/**
 * Provides a unified way to access agent history information for both summary and interval based list calculation.
 */
public abstract class AgentHistoryInfo {

    private final int averageWaitDuration;
    private final int averageAbortedWaitDuration;
    private final int averageSucceededWaitDuration;
    private final int averageCallDuration;
    private final int callCount;
    private final int internCount;
    private final int failedCount;
    private final int answeredCount;

    /**
     * Parameters are positional ints in an order that differs from the field order, with callCount
     * first and answeredCount last, so swapped arguments still compile.
     */
    public AgentHistoryInfo(int callCount, int averageWaitDuration, int averageAbortedWaitDuration,
            int averageSucceededWaitDuration, int averageCallDuration, int internCount, int failedCount,
            int answeredCount) {
        this.callCount = callCount;
        this.averageWaitDuration = averageWaitDuration;
        this.averageAbortedWaitDuration = averageAbortedWaitDuration;
        this.averageSucceededWaitDuration = averageSucceededWaitDuration;
        this.averageCallDuration = averageCallDuration;
        this.internCount = internCount;
        this.failedCount = failedCount;
        this.answeredCount = answeredCount;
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
     * Returns the stored answeredCount as given; it is not derived from the other counts and can
     * differ from calculateAnsweredGroupCalls.
     */
    public int getNumberOfAnsweredCalls() {
        return answeredCount;
    }

    /**
     * Calls the group answered: all calls less the failed ones.
     */
    public int calculateAnsweredGroupCalls() {
        // For example, 20 calls with 3 failed gives 17; nothing clamps the result, so a
        // failedCount above callCount yields a negative number.
        return callCount - failedCount;
    }

}
