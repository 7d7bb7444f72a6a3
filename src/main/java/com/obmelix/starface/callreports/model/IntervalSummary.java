/*
 * Aggregates calls for one time bucket into three parallel sub-summaries built with the same SLA.
 * Each call goes into the overall part and into exactly one of the working-time parts, chosen by
 * the flag stored when the record was built. Summaries merge part by part, and identity rests on
 * the start time alone.
 */
package com.obmelix.starface.callreports.model;

import com.obmelix.starface.callreports.enums.SLA;

import java.util.Objects;

import org.joda.time.DateTime;

/**
 * Keeps track of all / within / outside of working time summaries for one interval
 */
public class IntervalSummary {

    /**
     * This is the only field used by equals and hashCode; Objects.equals and Objects.hashCode both
     * accept null.
     */
    private final DateTime startTime;

    private final IntervalSubSummary all;
    private final IntervalSubSummary withinWorkingTime;
    private final IntervalSubSummary outsideWorkingTime;

    public IntervalSummary(DateTime startTime, SLA sla) {
        this.startTime = startTime;

        all = new IntervalSubSummary(sla);
        withinWorkingTime = new IntervalSubSummary(sla);
        outsideWorkingTime = new IntervalSubSummary(sla);
    }

    public void addCall(CallDataRecord call) {
        all.addCall(call);
        if (call.isWithinWorkingTime()) {
            withinWorkingTime.addCall(call);
        } else {
            outsideWorkingTime.addCall(call);
        }
    }

    /**
     * Merges each sub-summary with its counterpart. The other summary's startTime is ignored, so
     * merging a different interval keeps this one's start.
     */
    public void addSummary(IntervalSummary summary) {
        all.addSummary(summary.getAll());
        withinWorkingTime.addSummary(summary.getWithinWorkingTime());
        outsideWorkingTime.addSummary(summary.getOutsideWorkingTime());
    }

    public DateTime getStartTime() {
        return startTime;
    }

    public IntervalSubSummary getAll() {
        return all;
    }

    public IntervalSubSummary getWithinWorkingTime() {
        return withinWorkingTime;
    }

    public IntervalSubSummary getOutsideWorkingTime() {
        return outsideWorkingTime;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 37 * hash + Objects.hashCode(this.startTime);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final IntervalSummary other = (IntervalSummary) obj;
        // Contents are not compared, so two summaries with the same start are equal whatever calls
        // they hold.
        if (!Objects.equals(this.startTime, other.startTime)) {
            return false;
        }
        return true;
    }
}
