/*
 * Holds one call for reporting. The constructor stores the parties and three timestamps, and
 * classifies the start time against working hours once. Derived queries (answered, group call,
 * wait and talk durations) are computed from the stored values each time they are called. Equality
 * and hashing cover every field, including the stored working-time flag.
 */
package com.obmelix.starface.callreports.model;

import com.obmelix.starface.callreports.bo.WorkingTimeChecker;

import java.util.UUID;

import org.joda.time.DateTime;

public class CallDataRecord {

    private final String login;
    private final String groupLogin;
    private final UUID callId;
    private final boolean incoming;
    private final String caller;
    private final String dialed;
    private final String answeredBy;
    private final DateTime startTime;
    private final DateTime connectTime;
    private final DateTime hangupTime;
    /**
     * Set once in the constructor from startTime and never recomputed, so later reads return that
     * first result.
     */
    private final boolean withinWorkingTime;

    public CallDataRecord(WorkingTimeChecker wtc, String login, String groupLogin, UUID callId, boolean incoming, String caller, String dialed, String answeredBy, DateTime startTime, DateTime connectTime, DateTime hangupTime) {
        this.login = login;
        this.groupLogin = groupLogin;
        this.callId = callId;
        this.incoming = incoming;
        this.caller = caller;
        this.dialed = dialed;
        this.answeredBy = answeredBy;
        this.startTime = startTime;
        this.connectTime = connectTime;
        this.hangupTime = hangupTime;

        // wtc must be non-null. It is only used here and is not kept, so the record holds no
        // reference to the checker.
        this.withinWorkingTime = wtc.isWorkingTime(startTime);
    }

    public String getLogin() {
        return login;
    }

    public String getGroupLogin() {
        return groupLogin;
    }

    public UUID getCallId() {
        return callId;
    }

    public boolean isIncoming() {
        return incoming;
    }

    public String getCaller() {
        return caller;
    }

    public String getDialed() {
        return dialed;
    }

    public String getAnsweredBy() {
        return answeredBy;
    }

    public DateTime getStartTime() {
        return startTime;
    }

    public DateTime getConnectTime() {
        return connectTime;
    }

    public DateTime getHangupTime() {
        return hangupTime;
    }

    public boolean isWithinWorkingTime() {
        return withinWorkingTime;
    }

    /**
     * A null connectTime is what marks a call as unanswered; answeredBy plays no part in this
     * test.
     */
    public boolean isAnswered() {
        return connectTime != null;
    }

    /**
     * Both a null and an empty group login count as a direct, non-group call.
     */
    public boolean isGroupCall() {
        return groupLogin != null && !groupLogin.isEmpty();
    }

    /**
     * Measures from start to connect for answered calls, or from start to hangup for unanswered
     * ones. For example, start 10:00:00 and connect 10:00:12 give 12000, while an unanswered call
     * hung up at 10:00:30 gives 30000.
     */
    public long getWaitDurationMillis() {
        if (isAnswered()) {
            return connectTime.getMillis() - startTime.getMillis();
        } else {
            return hangupTime.getMillis() - startTime.getMillis();
        }
    }

    /**
     * Measures talk time from connect to hangup, and returns 0 for unanswered calls. With connect
     * at 10:00:12 and hangup at 10:03:12 this yields 180000.
     */
    public long getCallDurationMillis() {
        if (!isAnswered()) {
            return 0;
        } else {
            return hangupTime.getMillis() - connectTime.getMillis();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CallDataRecord that = (CallDataRecord) o;

        if (incoming != that.incoming) {
            return false;
        }
        if (withinWorkingTime != that.withinWorkingTime) {
            return false;
        }
        // login, callId, caller, dialed, startTime and hangupTime are dereferenced without null
        // checks, so a null in any of them throws here. Only groupLogin, answeredBy and
        // connectTime are null-checked.
        if (!login.equals(that.login)) {
            return false;
        }
        if (groupLogin != null ? !groupLogin.equals(that.groupLogin) : that.groupLogin != null) {
            return false;
        }
        if (!callId.equals(that.callId)) {
            return false;
        }
        if (!caller.equals(that.caller)) {
            return false;
        }
        if (!dialed.equals(that.dialed)) {
            return false;
        }
        if (answeredBy != null ? !answeredBy.equals(that.answeredBy) : that.answeredBy != null) {
            return false;
        }
        // Joda DateTime.equals also compares chronology and time zone, so the same instant
        // expressed in two zones makes the records unequal.
        if (!startTime.equals(that.startTime)) {
            return false;
        }
        if (connectTime != null ? !connectTime.equals(that.connectTime) : that.connectTime != null) {
            return false;
        }
        return hangupTime.equals(that.hangupTime);

    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals and hashes nulls as 0, so equal records always get equal
        // hashes.
        int result = login.hashCode();
        result = 31 * result + (groupLogin != null ? groupLogin.hashCode() : 0);
        result = 31 * result + callId.hashCode();
        result = 31 * result + (incoming ? 1 : 0);
        result = 31 * result + caller.hashCode();
        result = 31 * result + dialed.hashCode();
        result = 31 * result + (answeredBy != null ? answeredBy.hashCode() : 0);
        result = 31 * result + startTime.hashCode();
        result = 31 * result + (connectTime != null ? connectTime.hashCode() : 0);
        result = 31 * result + hangupTime.hashCode();
        result = 31 * result + (withinWorkingTime ? 1 : 0);
        return result;
    }

}
