/*
 * Groups agent history rows into report intervals and builds one overall summary. It follows the
 * same flow as the queue conditioner, but without an SLA option. Each row's start is floored by
 * IntervalCalculator, and rows sharing an interval start are summed in one
 * SummingAgentHistoryEntry. Every row also goes into the summary accumulator.
 */
package com.obmelix.starface.callboard.backend.bo;

import com.obmelix.starface.callboard.backend.logicalModel.AgentHistorySummary;
import com.obmelix.starface.callboard.backend.logicalModel.ConditionedAgentHistoryEntry;
import com.obmelix.starface.callboard.backend.logicalModel.QueueHistory;
import com.obmelix.starface.callboard.backend.model.AgentHistoryEntry;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class IntervalConditioner {

    private final IntervalCalculator intervalCalculator;

    private List<ConditionedAgentHistoryEntry> conditionedAgentHistoryEntries;
    /**
     * Both fields are null until performConditions runs, and each later call replaces them.
     */
    private AgentHistorySummary summary;

    public IntervalConditioner(final QueueHistory.Interval interval) {
        this.intervalCalculator = new IntervalCalculator(interval);
    }

    public void performConditions(final List<AgentHistoryEntry> entries) {
        // The TreeMap orders the conditioned rows by ascending interval start.
        final Map<Date, SummingAgentHistoryEntry> calculationMap = new TreeMap<>();
        final SummingAgentHistoryEntry summaryCalculation = new SummingAgentHistoryEntry(null);

        for (AgentHistoryEntry agentHistoryEntry : entries) {
            final Date intervalStart = intervalCalculator.getProperIntervalStart(agentHistoryEntry.getStarttime());

            // Rows in the same interval share one accumulator; with an hourly interval, rows at
            // 10:00, 10:15 and 10:45 all add into the 10:00 accumulator.
            final SummingAgentHistoryEntry summingAgentHistoryEntry = calculationMap.containsKey(intervalStart) ?
                    calculationMap.get(intervalStart) : new SummingAgentHistoryEntry(intervalStart);
            summingAgentHistoryEntry.addData(agentHistoryEntry);

            calculationMap.put(intervalStart, summingAgentHistoryEntry);

            summaryCalculation.addData(agentHistoryEntry);
        }

        conditionedAgentHistoryEntries = new ArrayList<>(calculationMap.size());
        for (SummingAgentHistoryEntry summingAgentHistoryEntry : calculationMap.values()) {
            conditionedAgentHistoryEntries.add(summingAgentHistoryEntry.toConditionedAgentHistoryEntry());
        }
        summary = summaryCalculation.toAgentHistorySummary();
    }

    /**
     * Returns the list that the last performConditions call built, not a copy.
     */
    public List<ConditionedAgentHistoryEntry> getConditionedEntries() {
        return conditionedAgentHistoryEntries;
    }

    public AgentHistorySummary getSummary() {
        return summary;
    }

}
