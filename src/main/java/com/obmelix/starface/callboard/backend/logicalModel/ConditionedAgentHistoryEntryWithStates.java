/*
 * Pairs a ConditionedAgentHistoryEntry with the AgentStateStatisticInterval holding the per-state
 * durations for the same row. Static helpers total one state's milliseconds over a list of such
 * pairs. Each sum helper reads the matching getter of every element's interval and adds the
 * values. Each String variant passes that total to TimeFormatterUtil for HH:mm:ss display. An
 * empty list sums to 0, shown as 00:00:00.
 */
package com.obmelix.starface.callboard.backend.logicalModel;

import java.util.List;

public class ConditionedAgentHistoryEntryWithStates {
    private ConditionedAgentHistoryEntry conditionedAgentHistoryEntry;
    private AgentStateStatisticInterval agentStateStatisticInterval;

    public ConditionedAgentHistoryEntryWithStates(
            ConditionedAgentHistoryEntry conditionedAgentHistoryEntry,
            AgentStateStatisticInterval agentStateStatisticInterval) {
        this.conditionedAgentHistoryEntry = conditionedAgentHistoryEntry;
        this.agentStateStatisticInterval = agentStateStatisticInterval;
    }

    public ConditionedAgentHistoryEntry getConditionedAgentHistoryEntry() {
        return conditionedAgentHistoryEntry;
    }

    public AgentStateStatisticInterval getAgentStateStatisticInterval() {
        return agentStateStatisticInterval;
    }

    @Override
    public String toString() {
        return "ConditionedAgentHistoryEntryWithStates{" +
                "conditionedAgentHistoryEntry=" + conditionedAgentHistoryEntry +
                ", agentStateStatisticInterval=" + agentStateStatisticInterval +
                '}';
    }

    /**
     * Adds up the unavailable milliseconds of all elements. An element whose interval is null
     * makes the lambda throw NullPointerException.
     */
    public static long sumUnavailableCount(List<ConditionedAgentHistoryEntryWithStates> extendedEntries) {
        return extendedEntries.stream().mapToLong(
                states -> states.getAgentStateStatisticInterval().getUnavailableCount()).sum();
    }

    /**
     * Example: elements holding 3600000 and 1800000 ms sum to 5400000, rendered as 01:30:00.
     */
    public static String sumUnavailableCountString(List<ConditionedAgentHistoryEntryWithStates> extendedEntries) {
        return TimeFormatterUtil.formatByUTC(sumUnavailableCount(extendedEntries));
    }

    public static long sumOnCallCount(List<ConditionedAgentHistoryEntryWithStates> extendedEntries) {
        return extendedEntries.stream().mapToLong(
                states -> states.getAgentStateStatisticInterval().getOnCallCount()).sum();
    }

    public static String sumOnCallCountString(List<ConditionedAgentHistoryEntryWithStates> extendedEntries) {
        return TimeFormatterUtil.formatByUTC(sumOnCallCount(extendedEntries));
    }

    public static long sumPostCallCount(List<ConditionedAgentHistoryEntryWithStates> extendedEntries) {
        return extendedEntries.stream().mapToLong(
                states -> states.getAgentStateStatisticInterval().getPostCallCount()).sum();
    }

    public static String sumPostCallCountString(List<ConditionedAgentHistoryEntryWithStates> extendedEntries) {
        return TimeFormatterUtil.formatByUTC(sumPostCallCount(extendedEntries));
    }

    public static long sumOnBreakCount(List<ConditionedAgentHistoryEntryWithStates> extendedEntries) {
        return extendedEntries.stream().mapToLong(
                states -> states.getAgentStateStatisticInterval().getOnBreakCount()).sum();
    }

    /**
     * Like the other String sums, this shows only hours below 24, because the formatter prints a
     * time of day. Use sumOnBreakCount when the exact total is needed.
     */
    public static String sumOnBreakCountString(List<ConditionedAgentHistoryEntryWithStates> extendedEntries) {
        return TimeFormatterUtil.formatByUTC(sumOnBreakCount(extendedEntries));
    }
}
