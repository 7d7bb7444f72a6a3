/*
 * Turns interval summaries into a table: create returns a header row of 22 German column titles,
 * then one row per summary in list order. Each row starts with the bucket start time, printed with
 * the constructor's date pattern. It then repeats the same seven figures for three groups read
 * from the summary: all calls, calls within working time and calls outside it. The seven are four
 * answered and lost counts, the two short-loss counts and the reached SLA value.
 */
package com.obmelix.starface.callreports.bo;

import com.obmelix.starface.callreports.model.IntervalSummary;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ReportCreator implements TableCreator<IntervalSummary> {

    private final DateTimeFormatter dtf;

    public ReportCreator(String dateFormat) {
        this.dtf = DateTimeFormat.forPattern(dateFormat);
    }

    /**
     * An empty list still yields the header row alone.
     */
    public List<Object> create(List<IntervalSummary> summarys) {
        List<Object> lines = new ArrayList<Object>();
        lines.add(createTitleLine());
        for(IntervalSummary summary : summarys) {
            lines.add(convertLine(summary));
        }
        return lines;
    }

    /**
     * Each block of seven titles lines up with the getAll, getWithinWorkingTime or
     * getOutsideWorkingTime block in convertLine. A column added here must be added there at the
     * same position.
     */
    private List<Object> createTitleLine() {
        List<Object> line = new ArrayList<Object>();
        line.add("Zeit");
        line.add("Ganztägig Summe angenommen");
        line.add("Ganztägig innerhalb SLA");
        line.add("Ganztägig ausserhalb SLA");
        line.add("Ganztägig Summe verloren");
        line.add("Ganztägig verloren in 1s");
        line.add("Ganztägig verloren in 2s");
        line.add("Ganztägig SLA erfüllt in %");
        line.add("Innerhalb GS Summe angenommen");
        line.add("Innerhalb GS innerhalb SLA");
        line.add("Innerhalb GS ausserhalb SLA");
        line.add("Innerhalb GS Summe verloren");
        line.add("Innerhalb GS verloren in 1s");
        line.add("Innerhalb GS verloren in 2s");
        line.add("Innerhalb GS SLA erfüllt in %");
        line.add("Ausserhalb GS Summe angenommen");
        line.add("Ausserhalb GS innerhalb SLA");
        line.add("Ausserhalb GS ausserhalb SLA");
        line.add("Ausserhalb GS Summe verloren");
        line.add("Ausserhalb GS verloren in 1s");
        line.add("Ausserhalb GS verloren in 2s");
        line.add("Ausserhalb GS SLA erfüllt in %");
        return line;
    }

    private List<Object> convertLine(IntervalSummary summary) {
        List<Object> line = new ArrayList<Object>();
        // The time cell is the bucket start, not its end.
        line.add(dtf.print(summary.getStartTime()));
        line.add(String.valueOf(summary.getAll().getAnswered()));
        line.add(String.valueOf(summary.getAll().getAnsweredWithinSla()));
        line.add(String.valueOf(summary.getAll().getAnsweredAfterSla()));
        line.add(String.valueOf(summary.getAll().getLost()));
        line.add(String.valueOf(summary.getAll().getLostWithin1sec()));
        line.add(String.valueOf(summary.getAll().getLostWithin2sec()));
        // The reached SLA goes into the row exactly as returned, without String.valueOf, unlike
        // the counts around it.
        line.add(summary.getAll().calculateReachedSla());
        line.add(String.valueOf(summary.getWithinWorkingTime().getAnswered()));
        line.add(String.valueOf(summary.getWithinWorkingTime().getAnsweredWithinSla()));
        line.add(String.valueOf(summary.getWithinWorkingTime().getAnsweredAfterSla()));
        line.add(String.valueOf(summary.getWithinWorkingTime().getLost()));
        line.add(String.valueOf(summary.getWithinWorkingTime().getLostWithin1sec()));
        line.add(String.valueOf(summary.getWithinWorkingTime().getLostWithin2sec()));
        line.add(summary.getWithinWorkingTime().calculateReachedSla());
        line.add(String.valueOf(summary.getOutsideWorkingTime().getAnswered()));
        line.add(String.valueOf(summary.getOutsideWorkingTime().getAnsweredWithinSla()));
        line.add(String.valueOf(summary.getOutsideWorkingTime().getAnsweredAfterSla()));
        line.add(String.valueOf(summary.getOutsideWorkingTime().getLost()));
        line.add(String.valueOf(summary.getOutsideWorkingTime().getLostWithin1sec()));
        line.add(String.valueOf(summary.getOutsideWorkingTime().getLostWithin2sec()));
        line.add(summary.getOutsideWorkingTime().calculateReachedSla());
        return line;
    }
}
