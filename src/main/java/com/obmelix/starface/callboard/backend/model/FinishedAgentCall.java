package com.obmelix.starface.callboard.backend.model;

import java.util.Date;

/**
 * Records one completed call for an agent, identified by user id, with start time, called number,
 * wait and call durations in whole seconds, and answered and external flags. Every field is final
 * and set once in the constructor. The class is not a Persistable and does not override equals or
 * hashCode, so two objects with the same data are still distinct.
 */
public class FinishedAgentCall {
    private final String userId;
    private final Date startTime;
    private final String calledNumber;
    private final int waitDurationSeconds;
    private final int callDurationSeconds;
    private final boolean answered;
    private final boolean external;

    /**
     * All arguments are stored exactly as passed, and no range or null checks are made on
     * durations or strings.
     */
    public FinishedAgentCall(final String userId, final Date startTime, final String calledNumber, int waitDurationSeconds, int callDurationSeconds, boolean answered, boolean external) {
        this.userId = userId;
        this.startTime = startTime;
        this.calledNumber = calledNumber;
        this.waitDurationSeconds = waitDurationSeconds;
        this.callDurationSeconds = callDurationSeconds;
        this.answered = answered;
        this.external = external;
    }

    public Date getStartTime() {
        return startTime;
    }

    public String getCalledNumber() {
        return calledNumber;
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

    public boolean isExternal() {
        return external;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        // startTime must be non-null here because toGMTString is called on it. The other fields
        // are concatenated directly and print as "null" when absent.
        return "FinishedAgentCall: "
            + "userId [" + userId + "] | "
            + "start time [" + startTime.toGMTString() + "] | "
            + "called number [" + calledNumber + "] | "
            + "wait duration in sec [" + waitDurationSeconds + "] | "
            + "call duration in sec [" + callDurationSeconds + "] | "
            + "answered [" + answered + "] | "
            + "external [" + external + "] ";
    }
}
