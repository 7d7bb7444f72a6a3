/*
 * Bundles the result of one queue history query: its start and end, the interval length, a list of
 * ConditionedQueueHistoryEntry values and a QueueHistorySummary for the whole range. Equality and
 * hashing look only at start, end and interval, so the entries and summary never affect whether
 * two instances match. The two nested enums hold the interval lengths and SLA options that the
 * request classes carry.
 */
package com.obmelix.starface.callboard.backend.logicalModel;

import java.util.Date;
import java.util.List;

/**
 * Historical summary of actions for a specified queue in the provided time frame with additional details for an interval
 * based sum.
 */
public class QueueHistory {

    private final Date starttime;
    private final Date endtime;
    private final Interval interval;
    /**
     * The list is kept as passed and getEntries returns that same reference, so changes made
     * through either side are visible to both.
     */
    private final List<ConditionedQueueHistoryEntry> intervalBasedQueueHistoryEntries;
    private final QueueHistorySummary summary;

    public QueueHistory(Date starttime, Date endtime, Interval interval,
            List<ConditionedQueueHistoryEntry> intervalBasedQueueHistoryEntries, QueueHistorySummary summary) {
        this.starttime = starttime;
        this.endtime = endtime;
        this.interval = interval;
        this.intervalBasedQueueHistoryEntries = intervalBasedQueueHistoryEntries;
        this.summary = summary;
    }

    public Date getStarttime() {
        return starttime;
    }

    public Date getEndtime() {
        return endtime;
    }

    public Interval getInterval() {
        return interval;
    }

    public List<ConditionedQueueHistoryEntry> getEntries() {
        return intervalBasedQueueHistoryEntries;
    }

    public QueueHistorySummary getQueueHistorySummary() {
        return summary;
    }

    /**
     * Combines the same three fields as equals using the usual factor of 31 and 0 for a null
     * field, so equal instances always hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((endtime == null) ? 0 : endtime.hashCode());
        result = prime * result + ((interval == null) ? 0 : interval.hashCode());
        result = prime * result + ((starttime == null) ? 0 : starttime.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing exact classes means an instance of any subclass never equals a plain
        // QueueHistory.
        if (getClass() != obj.getClass()) {
            return false;
        }
        QueueHistory other = (QueueHistory) obj;
        if (endtime == null) {
            if (other.endtime != null) {
                return false;
            }
        }
        else if (!endtime.equals(other.endtime)) {
            return false;
        }
        // Reference comparison is enough because each enum constant exists once; two null
        // intervals also match here.
        if (interval != other.interval) {
            return false;
        }
        if (starttime == null) {
            if (other.starttime != null) {
                return false;
            }
        }
        else if (!starttime.equals(other.starttime)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "QueueHistory from " + starttime + " until " + endtime + " with interval " + interval;
    }

    /**
     * Determines the length of a {@link QueueHistory} interval.
     */
    public static enum Interval {
        MINUTES_15, MINUTES_30, HOURS_1, HOURS_2, HOURS_4, HOURS_8, DAY, WEEK, MONTH_1, MONTH_3, MONTH_6, YEAR;
    }

    /**
     * Represents an SLA option.
     */
    public static enum SLAOption {
        SLA10, SLA20, SLA30, SLA40, SLA50, SLA60;
    }

}
