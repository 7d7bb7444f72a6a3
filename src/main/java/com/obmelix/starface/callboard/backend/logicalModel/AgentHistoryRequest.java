/*
 * Immutable parameter object for an agent history query, bundling an agent, a queue, two pairs of
 * Date bounds and the interval length for per-interval entries. Nothing is validated or copied, so
 * null values reach whoever reads the request, and so do later changes to the passed Date objects.
 */
package com.obmelix.starface.callboard.backend.logicalModel;

import com.obmelix.starface.gmw.liveview.gmw.Agent;

import java.util.Date;

public class AgentHistoryRequest {

    private final Agent agent;
    private final Queue queue;
    private final Date from;
    private final Date until;
    private final Date timeFrom;
    private final Date timeUntil;
    private final QueueHistory.Interval interval;

    public AgentHistoryRequest(Agent agent, Queue queue, Date from, Date until, Date timeFrom, Date timeUntil,
            QueueHistory.Interval interval) {
        this.agent = agent;
        this.queue = queue;
        this.from = from;
        this.until = until;
        this.timeFrom = timeFrom;
        this.timeUntil = timeUntil;
        this.interval = interval;
    }

    public Agent getAgent() {
        return agent;
    }

    public Queue getQueue() {
        return queue;
    }

    public Date getFrom() {
        return from;
    }

    public Date getUntil() {
        return until;
    }

    public Date getTimeFrom() {
        return timeFrom;
    }

    public Date getTimeUntil() {
        return timeUntil;
    }

    public QueueHistory.Interval getInterval() {
        return interval;
    }

}
