/*
 * Holds one span a user spent in one deliberate agent state, between a start date and an end date,
 * in final fields. AgentStateStatisticInterval reads the state and both dates to add the
 * overlapping time to a time bucket. It casts both dates to java.sql.Timestamp, so instances
 * passed there must carry Timestamp values and not plain Date objects.
 */
package com.obmelix.starface.callboard.backend.logicalModel;

import com.obmelix.starface.callboard.backend.model.AgentDeliberateState;

import java.util.Date;

public class AgentStateStatistic {
    private final String userId;
    private final AgentDeliberateState agentDeliberateState;
    private final Date startDate;
    private final Date endDate;

    public AgentStateStatistic(String userId, AgentDeliberateState agentDeliberateState,
                               Date startDate, Date endDate) {
        this.userId = userId;
        this.agentDeliberateState = agentDeliberateState;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getUserId() {
        return userId;
    }

    public AgentDeliberateState getAgentDeliberateState() {
        return agentDeliberateState;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    @Override
    public String toString() {
        return "AgentStateStatistic{" +
                "userId='" + userId + '\'' +
                ", agentDeliberateState=" + agentDeliberateState +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                '}';
    }
}
