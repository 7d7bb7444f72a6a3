/*
 * Turns call data records into a table of strings: create returns a header row of fourteen German
 * column titles, then one row per record in list order. Each row is a list of cells. Dates are
 * printed with the pattern given to the constructor, and durations are whole seconds.
 */
package com.obmelix.starface.callreports.bo;

import com.obmelix.starface.callreports.model.CallDataRecord;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CallListCreator implements TableCreator<CallDataRecord> {

    private final DateTimeFormatter dtf;

    /**
     * The pattern is compiled once here, so an invalid pattern fails at construction rather than
     * while rows are being built.
     */
    public CallListCreator(String dateFormat) {
        this.dtf = DateTimeFormat.forPattern(dateFormat);
    }

    public List<Object> create(List<CallDataRecord> cdrs) {
        List<Object> lines = new ArrayList<Object>();
        lines.add(createTitleLine());
        // An empty list still yields the header row alone.
        for(CallDataRecord cdr : cdrs) {
            lines.add(convertLine(cdr));
        }
        return lines;
    }

    private List<Object> createTitleLine() {
        List<Object> line = new ArrayList<Object>();
        line.add("Login");
        line.add("Gruppe");
        line.add("Call-UUID");
        line.add("Eingehend");
        line.add("Beantwortet");
        line.add("Gruppenanruf");
        line.add("Anrufer");
        line.add("Angerufene Nummer");
        line.add("Beantwortet von");
        line.add("Startzeit");
        line.add("Verbindungszeit");
        line.add("Endzeit");
        line.add("Wartezeit in Sekunden");
        line.add("Gesprächszeit in Sekunden");
        return line;
    }

    /**
     * Cell order must match createTitleLine column for column, or values land under the wrong
     * titles.
     */
    private List<Object> convertLine(CallDataRecord cdr) {
        List<Object> line = new ArrayList<Object>();
        line.add(String.valueOf(cdr.getLogin()));
        line.add(String.valueOf(cdr.getGroupLogin()));
        line.add(String.valueOf(cdr.getCallId()));
        line.add(String.valueOf(cdr.isIncoming()));
        line.add(String.valueOf(cdr.isAnswered()));
        line.add(String.valueOf(cdr.isGroupCall()));
        line.add(String.valueOf(cdr.getCaller()));
        line.add(String.valueOf(cdr.getDialed()));
        line.add(String.valueOf(cdr.getAnsweredBy()));
        line.add(dtf.print(cdr.getStartTime()));
        DateTime connectTime = cdr.getConnectTime();
        // A missing connect time leaves this cell null instead of holding a formatted date.
        line.add(connectTime != null ? dtf.print(connectTime) : null);
        line.add(dtf.print(cdr.getHangupTime()));
        // Integer division truncates, so 1999 ms becomes "1" and 999 ms becomes "0".
        line.add(String.valueOf(cdr.getWaitDurationMillis() / 1000));
        line.add(String.valueOf(cdr.getCallDurationMillis() / 1000));
        return line;
    }
}
