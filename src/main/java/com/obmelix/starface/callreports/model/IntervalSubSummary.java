package com.obmelix.starface.callreports.model;

import com.obmelix.starface.callreports.enums.SLA;

/**
 * Counts the calls of one interval part: answered within or after the SLA wait, lost, and lost
 * within one and within two seconds of waiting.
 */
public class IntervalSubSummary {

    private final SLA sla;

    private int answeredWithinSla = 0;
    private int answeredAfterSla = 0;
    private int lost = 0;
    private int lostWithin1sec = 0;
    private int lostWithin2sec = 0;

    public IntervalSubSummary(SLA sla) {
        this.sla = sla;
    }

    public void addCall(CallDataRecord call) {
        long wait = call.getWaitDurationMillis();
        if (call.isAnswered()) {
            if (wait <= sla.getSeconds() * 1000L) {
                answeredWithinSla++;
            } else {
                answeredAfterSla++;
            }
        } else {
            lost++;
            if (wait <= 1000) {
                lostWithin1sec++;
            }
            if (wait <= 2000) {
                lostWithin2sec++;
            }
        }
    }

    public void addSummary(IntervalSubSummary summary) {
        answeredWithinSla += summary.answeredWithinSla;
        answeredAfterSla += summary.answeredAfterSla;
        lost += summary.lost;
        lostWithin1sec += summary.lostWithin1sec;
        lostWithin2sec += summary.lostWithin2sec;
    }

    public int getAnswered() {
        return answeredWithinSla + answeredAfterSla;
    }

    public int getAnsweredWithinSla() {
        return answeredWithinSla;
    }

    public int getAnsweredAfterSla() {
        return answeredAfterSla;
    }

    public int getLost() {
        return lost;
    }

    public int getLostWithin1sec() {
        return lostWithin1sec;
    }

    public int getLostWithin2sec() {
        return lostWithin2sec;
    }

    /**
     * The share of all calls answered within the SLA in percent, rounded to whole percent; 100
     * when there was no call.
     */
    public long calculateReachedSla() {
        int calls = getAnswered() + lost;
        return calls == 0 ? 100 : Math.round(answeredWithinSla * 100.0 / calls);
    }
}
