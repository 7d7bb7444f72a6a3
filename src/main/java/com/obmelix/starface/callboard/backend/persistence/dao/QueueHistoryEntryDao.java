package com.obmelix.starface.callboard.backend.persistence.dao;

import com.obmelix.starface.callboard.backend.model.QueueHistoryEntry;

import java.util.Date;
import java.util.List;

/**
 * Stores history entries of a queue. Both the time-window query and the latest-entry lookup select
 * by queue id.
 */
public interface QueueHistoryEntryDao extends Dao<QueueHistoryEntry> {

    /**
     * Returns a list of all {@link QueueHistoryEntry} belonging to the specified queue, having start_datetime between
     * dateFrom and dateTo (inclusive), only considering the time within it dateTo and dateFrom. Params that are
     * {@code null} represent default values
     * @param queueId
     * @param dateFrom
     * @param dateTo
     * @param timeFrom
     * @param timeTo
     * @return
     */
    List<QueueHistoryEntry> selectBetweenDatesWithinTimes(String queueId, Date dateFrom, Date dateTo, Date timeFrom,
            Date timeTo);

    /**
     * Returns latest QueueHistoryEntry
     * @param queueId
     * @return
     */
    QueueHistoryEntry selectLatestOfQueue(String queueId);

    /**
     * Updates the corresponding record (queueId and start_datetime should not have changed compared to database).
     * @param entity
     * @return
     */
    QueueHistoryEntry updateBasedOnQueueAndStarttime(QueueHistoryEntry entity);

}
