/*
 * Immutable parameter object for a queue history query: a queue, two pairs of Date bounds, the
 * interval length and an SLA option. Values are stored exactly as passed, with no null checks or
 * copies, so a caller that later mutates one of its Date objects changes the request too.
 */
package com.obmelix.starface.callboard.backend.logicalModel;

import java.util.Date;

public class QueueHistoryRequest {

    private final Queue queue;
    private final Date from;
    private final Date until;
    private final Date timeFrom;
    private final Date timeUntil;
    private final QueueHistory.Interval interval;
    private final QueueHistory.SLAOption slaOption;

    /**
     * Takes the same argument order as AgentHistoryRequest without the agent, with the SLA option
     * added last.
     */
    public QueueHistoryRequest(Queue queue, Date from, Date until, Date timeFrom, Date timeUntil,
            QueueHistory.Interval interval, QueueHistory.SLAOption slaOption) {
        this.queue = queue;
        this.from = from;
        this.until = until;
        this.timeFrom = timeFrom;
        this.timeUntil = timeUntil;
        this.interval = interval;
        this.slaOption = slaOption;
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

    public QueueHistory.SLAOption getSlaOption() {
        return slaOption;
    }

}
