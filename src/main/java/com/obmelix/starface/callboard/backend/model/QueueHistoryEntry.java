package com.obmelix.starface.callboard.backend.model;

import java.util.Date;

/**
 * Per-queue counters and summed durations for a period starting at starttime, plus six slaNNCount
 * counters. All fields are final.
 */
public class QueueHistoryEntry extends Persistable {

    private final Date starttime;
    private final String queueId;
    private final int summedWaitDuration;
    private final int summedAbortedWaitDuration;
    private final int summedSucceededWaitDuration;
    private final int summedCallDuration;
    private final int callCount;
    private final int internCount;
    private final int failedCount;

    private final int sla10Count;
    private final int sla20Count;
    private final int sla30Count;
    private final int sla40Count;
    private final int sla50Count;
    private final int sla60Count;

    /**
     * Constructor
     * @param callCount int
     * @param summedWaitDuration int
     * @param summedAbortedWaitDuration int
     * @param summedCallDuration int
     * @param summedSucceededWaitDuration int
     * @param internCount int
     * @param failedCount int
     * @param starttime Date
     * @param queueId String
     * @param sla10Count int
     * @param sla20Count int
     * @param sla30Count int
     * @param sla40Count int
     * @param sla50Count int
     * @param sla60Count int
     */
    public QueueHistoryEntry(Date starttime, String queueId, int callCount, int summedWaitDuration, int summedAbortedWaitDuration, 
               int summedSucceededWaitDuration, int summedCallDuration, int internCount, int failedCount, int sla10Count,
               int sla20Count, int sla30Count, int sla40Count, int sla50Count, int sla60Count) {
        // Parameter order is starttime, queueId, callCount, the four durations, internCount,
        // failedCount, then the sla counts from 10 up to 60. Thirteen of the fifteen parameters
        // are int, so a misordered call still compiles.
        this.starttime = starttime;
        this.queueId = queueId;
        this.callCount = callCount;
        this.summedWaitDuration = summedWaitDuration;
        this.summedAbortedWaitDuration = summedAbortedWaitDuration;
        this.summedSucceededWaitDuration = summedSucceededWaitDuration;
        this.summedCallDuration = summedCallDuration;
        this.internCount = internCount;
        this.failedCount = failedCount;
        this.sla10Count = sla10Count;
        this.sla20Count = sla20Count;
        this.sla30Count = sla30Count;
        this.sla40Count = sla40Count;
        this.sla50Count = sla50Count;
        this.sla60Count = sla60Count;
    }

    /**
     * Getter of time
     * @return Date
     */
    public Date getStarttime() {
        return starttime;
    }

    /**
     * Getter of queue
     * @return queue
     */
    public String getQueueId() {
        return queueId;
    }

    /**
     * Getter of summed wait duration
     * @return summedWaitDuration
     */
    public Integer getSummedWaitDuration() {
        // The Integer getters box int fields, so they never return null.
        return summedWaitDuration;
    }

    /**
     * Getter of aborted wait duration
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
     * @return summedCallDuration
     */
    public Integer getSummedCallDuration() {
        return summedCallDuration;
    }

    /**
     * Getter of call count
     * @return callCount
     */
    public Integer getCallCount() {
        return callCount;
    }

    /**
     * Getter of intern count
     * @return internCount
     */
    public Integer getInternCount() {
        return internCount;
    }

    /**
     * Getter of fail count
     * @return failedCount
     */
    public Integer getFailedCount() {
        return failedCount;
    }

    /**
     * The sla getters return primitive int, unlike the Integer getters above.
     */
    public int getSla10Count() {
        return sla10Count;
    }

    public int getSla20Count() {
        return sla20Count;
    }

    public int getSla30Count() {
        return sla30Count;
    }

    public int getSla40Count() {
        return sla40Count;
    }

    public int getSla50Count() {
        return sla50Count;
    }

    public int getSla60Count() {
        return sla60Count;
    }

    @Override
    public String toString() {
        // Leaves out all counters, so two entries with the same queue and start time print
        // identically.
        return "QueueHistoryEntry for queue" + queueId + " at " + starttime;
    }
}
