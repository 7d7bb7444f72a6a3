package com.obmelix.starface.callboard.backend.model;

import java.util.Date;

/**
 * Per-user, per-queue counters and summed durations for a period starting at starttime. All fields
 * are final, so an entry never changes once built.
 */
public class AgentHistoryEntry extends Persistable{

    private final Date starttime;
    private final String userId;
    private final String queueId;
    private final int summedWaitDuration;
    private final int summedAbortedWaitDuration;
    private final int summedSucceededWaitDuration;
    private final int summedCallDuration;
    private final int callCount;
    private final int internCount;
    private final int failedCount;
    private final int answeredCount;

    /**
     * Constructor
     *
     * @param callCount                 int
     * @param summedWaitDuration        int
     * @param summedAbortedWaitDuration int
     * @param summedCallDuration        int
     * @param summedSucceededWaitDuration  int
     * @param internCount               int
     * @param failedCount               int
     * @param answeredCount             int
     * @param starttime                 Date
     * @param userId                       String
     * @param queueId                   String
     */
    public AgentHistoryEntry(Date starttime, String userId, String queueId, int callCount, int summedWaitDuration, int summedAbortedWaitDuration,
                             int summedSucceededWaitDuration, int summedCallDuration, int internCount, int failedCount, int answeredCount) {
        // Argument order differs from field order: starttime, userId and queueId come first, and
        // callCount comes before the durations. Ten of the eleven parameters are int, so a
        // misordered call still compiles; callers must follow the signature.
        this.userId = userId;
        this.starttime = starttime;
        this.queueId = queueId;
        this.callCount = callCount;
        this.summedWaitDuration = summedWaitDuration;
        this.summedAbortedWaitDuration = summedAbortedWaitDuration;
        this.summedSucceededWaitDuration = summedSucceededWaitDuration;
        this.summedCallDuration = summedCallDuration;
        this.internCount = internCount;
        this.failedCount = failedCount;
        this.answeredCount = answeredCount;
    }

    /**
     * Getter of time
     *
     * @return Date
     */
    public Date getStarttime() {
        return starttime;
    }

    /**
     * Getter of queue
     *
     * @return queue
     */
    public String getQueueId() {
        return queueId;
    }

    /**
     * Getter of summed wait duration
     *
     * @return summedWaitDuration
     */
    public Integer getSummedWaitDuration() {
        // The Integer getters box int fields, so they never return null.
        return summedWaitDuration;
    }

    /**
     * Getter of aborted wait duration
     *
     * @return summedAbortedWaitDuration
     */
    public Integer getSummedAbortedWaitDuration() {
        return summedAbortedWaitDuration;
    }

    public Integer getSummedSucceededWaitDuration() {
        return summedSucceededWaitDuration;
    }

    /**
     * Getter of summed call duration
     *
     * @return summedCallDuration
     */
    public Integer getSummedCallDuration() {
        return summedCallDuration;
    }

    /**
     * Getter of call count
     *
     * @return callCount
     */
    public Integer getCallCount() {
        return callCount;
    }

    /**
     * Getter of intern count
     *
     * @return internCount
     */
    public Integer getInternCount() {
        return internCount;
    }

    /**
     * Getter of fail count
     *
     * @return failedCount
     */
    public Integer getFailedCount() {
        return failedCount;
    }

    public Integer getAnsweredCount() {
        return answeredCount;
    }

    @Override
    public String toString() {
        // Leaves out userId and the counters, so entries for different users of the same queue and
        // start time print alike.
        return "AgentHistoryEntry for queue" + queueId + " at " + starttime;
    }

    public String getUserId() {
        return userId;
    }
}
