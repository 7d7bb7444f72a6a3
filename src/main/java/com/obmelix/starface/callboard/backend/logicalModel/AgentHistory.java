/*
 * Holds one agent's history result: the time frame, the interval size, the per-interval entries
 * and the summary. The constructor stores each reference as passed and the getters return it
 * unchanged. Neither the Dates nor the list are copied, so changing them from outside changes what
 * this object returns.
 */
package com.obmelix.starface.callboard.backend.logicalModel;

import java.util.Date;
import java.util.List;

/**
 * Historical summary of an agent's calls in a queue in the provided time frame with additional
 * details for an interval based sum.
 */
public class AgentHistory {

    private final Date starttime;
    private final Date endtime;
    private final QueueHistory.Interval interval;
    /**
     * Returned by getEntries as this same list object.
     */
    private final List<ConditionedAgentHistoryEntry> intervalBasedAgentHistoryEntries;
    private final AgentHistorySummary summary;

    public AgentHistory(Date starttime, Date endtime, QueueHistory.Interval interval,
            List<ConditionedAgentHistoryEntry> intervalBasedAgentHistoryEntries, AgentHistorySummary summary) {
        this.starttime = starttime;
        this.endtime = endtime;
        this.interval = interval;
        this.intervalBasedAgentHistoryEntries = intervalBasedAgentHistoryEntries;
        this.summary = summary;
    }

    public Date getStarttime() {
        return starttime;
    }

    public Date getEndtime() {
        return endtime;
    }

    public QueueHistory.Interval getInterval() {
        return interval;
    }

    public List<ConditionedAgentHistoryEntry> getEntries() {
        return intervalBasedAgentHistoryEntries;
    }

    public AgentHistorySummary getAgentHistorySummary() {
        return summary;
    }

    @Override
    public String toString() {
        // Leaves out the entries and the summary, so the text stays short however long the list
        // is.
        return "AgentHistory from " + starttime + " until " + endtime + " with interval " + interval;
    }
}
