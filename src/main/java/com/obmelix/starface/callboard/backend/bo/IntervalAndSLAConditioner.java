/*
 * Groups queue history rows into the chosen report interval and builds an overall summary under
 * the given SLA option. performConditions floors each row's start through IntervalCalculator and
 * sums rows with the same interval start in one SummingHistoryEntry. It also adds every row to a
 * summary accumulator, then stores the results that the getters return.
 */
package com.obmelix.starface.callboard.backend.bo;

import com.obmelix.starface.callboard.backend.logicalModel.ConditionedQueueHistoryEntry;
import com.obmelix.starface.callboard.backend.logicalModel.QueueHistory;
import com.obmelix.starface.callboard.backend.logicalModel.QueueHistorySummary;
import com.obmelix.starface.callboard.backend.model.QueueHistoryEntry;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class IntervalAndSLAConditioner implements HistoryEntryConditioner {
    private final IntervalCalculator intervalCalculator;
    private final QueueHistory.SLAOption slaOption;
    /**
     * Both fields are null until performConditions runs, and each call replaces them.
     */
    private List<ConditionedQueueHistoryEntry> conditionedHistoryEntries;
    private QueueHistorySummary summary;

    public IntervalAndSLAConditioner(final QueueHistory.Interval interval, final QueueHistory.SLAOption slaOption) {
        this.intervalCalculator = new IntervalCalculator(interval);
        this.slaOption = slaOption;
    }

    @Override
    public void performConditions(final List<QueueHistoryEntry> entries) {
        // The TreeMap keeps interval starts ascending, so the conditioned rows come out in time
        // order; it also rejects a null interval start.
        final Map<Date, SummingHistoryEntry> calculationMap = new TreeMap<>();
        // Accumulates every row regardless of interval, so it is created without an interval
        // start.
        final SummingHistoryEntry summaryCalculation = new SummingHistoryEntry(null, slaOption);

        for (QueueHistoryEntry queueHistoryEntry : entries) {
            final Date intervalStart = intervalCalculator.getProperIntervalStart(queueHistoryEntry.getStarttime());

            final SummingHistoryEntry summingHistoryEntry = calculationMap.containsKey(intervalStart) ?
                    calculationMap.get(intervalStart) : new SummingHistoryEntry(intervalStart, slaOption);
            summingHistoryEntry.addData(queueHistoryEntry);

            calculationMap.put(intervalStart, summingHistoryEntry);

            summaryCalculation.addData(queueHistoryEntry);
        }

        // An empty input list yields an empty row list.
        conditionedHistoryEntries = new ArrayList<>(calculationMap.size());
        for (SummingHistoryEntry summingHistoryEntry : calculationMap.values()) {
            conditionedHistoryEntries.add(summingHistoryEntry.toConditionedQueueHistoryEntry());
        }
        summary = summaryCalculation.toQueueHistorySummary();
    }

    @Override
    public List<ConditionedQueueHistoryEntry> getConditionedEntries() {
        return conditionedHistoryEntries;
    }

    @Override
    public QueueHistorySummary getSummary() {
        return summary;
    }

}
