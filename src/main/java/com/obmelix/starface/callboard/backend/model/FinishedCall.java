package com.obmelix.starface.callboard.backend.model;

import java.util.Date;

/**
 * Records one finished call, keyed by a call id, with its time, caller number, external flag,
 * handling agent, wait and call durations in seconds, and whether it was answered. Equality and
 * hashing depend only on the id. Two FinishedCall objects with the same id therefore count as one
 * in sets and as map keys, even if every other field differs.
 */
public class FinishedCall {

    private final String id;
    private final Date callTime;
    private final String callerNumber;
    private final boolean external;
    private final String agentId;
    private final int waitDurationSeconds;
    private final int callDurationSeconds;
    private final boolean answered;

    /**
     * The callId and agentLoginId parameters are kept as the fields id and agentId. The id has no
     * getter and is used only by equals, hashCode and toString.
     */
    public FinishedCall(final String callId, final Date callTime, final String callerNumber, final boolean external, final String agentLoginId, final int waitDurationSeconds, final int callDurationSeconds, final boolean answered) {
        this.id = callId;
        this.callTime = callTime;
        this.callerNumber = callerNumber;
        this.external = external;
        this.agentId = agentLoginId;
        this.waitDurationSeconds = waitDurationSeconds;
        this.callDurationSeconds = callDurationSeconds;
        this.answered = answered;
    }

    public Date getCallTime() {
        return callTime;
    }

    public String getCallerNumber() {
        return callerNumber;
    }

    public boolean isExternal() {
        return external;
    }

    public String getAgentId() {
        return agentId;
    }

    public int getWaitDurationSeconds() {
        return waitDurationSeconds;
    }

    public int getCallDurationSeconds() {
        return callDurationSeconds;
    }

    public boolean isAnswered() {
        return answered;
    }

    @Override
    public int hashCode() {
        // This is the usual multiply-by-31 scheme over the single id field. A null id gives 31 * 1
        // + 0 = 31, and otherwise the result is 31 + id.hashCode().
        final int prime = 31;
        int result = 1;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // It compares exact runtime classes instead of using instanceof, so an instance of a
        // subclass never equals a FinishedCall, even with the same id.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final FinishedCall other = (FinishedCall) obj;
        // Two calls that both have a null id are equal. A null id never equals a non-null one.
        if (id == null) {
            if (other.id != null) {
                return false;
            }
        } else if (!id.equals(other.id)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "FinishedCall [" + id + "] " + callerNumber + " at " + callTime + " external:" + external + " waitSecs:" + waitDurationSeconds + " duration:" + callDurationSeconds + " answered:" + answered + " agent:" + agentId;
    }

}
