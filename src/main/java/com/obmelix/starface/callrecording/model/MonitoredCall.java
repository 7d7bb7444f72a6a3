package com.obmelix.starface.callrecording.model;

import com.obmelix.starface.callrecording.service.LogBean;

import de.starface.ch.processing.model.data.Call;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * A call being recorded: its record file and what the info file next to the exported recording
 * tells about it.
 */
public class MonitoredCall {

    private final Call call;
    private final LogBean log;
    private final String recordFileName;
    private final DateTime timestamp;
    private final String localNumber;
    private final String remoteNumber;
    private final boolean incomingCall;
    private final boolean internalCall;
    private String resolvedName;

    /**
     * @param timestamp    when the call connected; null counts as now
     * @param localNumber  the number on this PBX's side
     * @param remoteNumber the number of the other party
     */
    public MonitoredCall(Call call, LogBean log, String recordFileName, DateTime timestamp, String localNumber,
                         String remoteNumber, boolean incomingCall, boolean internalCall) {
        this.call = call;
        this.log = log;
        this.recordFileName = recordFileName;
        this.timestamp = timestamp == null ? DateTime.now() : timestamp;
        this.localNumber = localNumber;
        this.remoteNumber = remoteNumber;
        this.incomingCall = incomingCall;
        this.internalCall = internalCall;
    }

    public String getRecordFileName() {
        return recordFileName;
    }

    public DateTime getTimestamp() {
        return timestamp;
    }

    public String getLocalNumber() {
        return localNumber;
    }

    public String getRemoteNumber() {
        return remoteNumber;
    }

    public boolean isIncomingCall() {
        return incomingCall;
    }

    public boolean isInternalCall() {
        return internalCall;
    }

    public void setResolvedName(String resolvedName) {
        this.resolvedName = resolvedName;
    }

    /**
     * The text of the info file: date, direction, numbers and the resolved name of the other party.
     */
    public String createInfoContent() {
        StringBuilder sb = new StringBuilder();
        sb.append("Datum: ").append(DateTimeFormat.forPattern("dd.MM.yyyy HH:mm:ss").print(timestamp)).append("\n");
        sb.append("Richtung: ").append(incomingCall ? "eingehend" : "ausgehend").append("\n");
        sb.append("Art: ").append(internalCall ? "intern" : "extern").append("\n");
        sb.append("Eigene Rufnummer: ").append(localNumber).append("\n");
        sb.append("Gesprächspartner: ").append(remoteNumber).append("\n");
        sb.append("Name: ").append(resolvedName).append("\n");
        sb.append("Gesprächs-ID: ").append(call == null ? "" : call.getId()).append("\n");
        log.info("Info for " + recordFileName + ": " + sb.toString().replace("\n", "; "));
        return sb.toString();
    }
}
