/*
 * Contract for turning stored queue history rows into interval rows plus an overall summary:
 * performConditions computes both, and the two getters return its results.
 */
package com.obmelix.starface.callboard.backend.bo;

import com.obmelix.starface.callboard.backend.logicalModel.ConditionedQueueHistoryEntry;
import com.obmelix.starface.callboard.backend.logicalModel.QueueHistorySummary;
import com.obmelix.starface.callboard.backend.model.QueueHistoryEntry;

import java.util.List;

public interface HistoryEntryConditioner {
    void performConditions(List<QueueHistoryEntry> entries);
    List<ConditionedQueueHistoryEntry> getConditionedEntries();
    QueueHistorySummary getSummary();
}
