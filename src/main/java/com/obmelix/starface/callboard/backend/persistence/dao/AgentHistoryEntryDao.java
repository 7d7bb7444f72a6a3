package com.obmelix.starface.callboard.backend.persistence.dao;

import com.obmelix.starface.callboard.backend.model.AgentHistoryEntry;

import java.util.Date;
import java.util.List;

/**
 * Stores per-agent history entries of a queue. Besides updates by id, a record can be updated by
 * matching its queue, agent and start time.
 */
public interface AgentHistoryEntryDao extends Dao<AgentHistoryEntry> {

    /**
     * Returns a list of all {@link AgentHistoryEntry} belonging to the specified queue and agent, having start_datetime
     * between dateFrom and dateTo (inclusive), only considering the time within it dateTo and dateFrom. Params that are
     * {@code null} represent default values
     * @param queueId
     * @param agentId
     * @param dateFrom
     * @param dateTo
     * @param timeFrom
     * @param timeTo
     * @return
     */
    List<AgentHistoryEntry> selectBetweenDatesWithinTimes(String queueId, String agentId, Date dateFrom, Date dateTo, Date timeFrom,
            Date timeTo);

    /**
     * Returns latest AgentHistoryEntry
     * @param queueId
     * @return
     */
    AgentHistoryEntry selectLatestOfQueue(String queueId);

    /**
     * Updates the corresponding record (queueId and start_datetime should not have changed compared to database).
     * @param entity
     * @return
     */
    AgentHistoryEntry updateBasedOnQueueAndAgentAndStarttime(AgentHistoryEntry entity);

}
