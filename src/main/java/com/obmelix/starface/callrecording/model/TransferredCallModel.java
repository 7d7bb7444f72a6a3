/*
 * Captures a call at the moment an attended transfer hands it on: its caller and target numbers,
 * its direction and scope, and a connect time taken from the current clock. Instances are built
 * only through makeFromTransferredCall, which reads both participation infos of the call. The
 * other members are plain getters over the immutable fields.
 */
package com.obmelix.starface.callrecording.model;

import de.starface.ch.processing.model.data.Call;

import org.joda.time.DateTime;

/**
 * A call that an attended transfer handed on: the numbers of the transferred call, and when it was
 * joined (now).
 */
public class TransferredCallModel {

    private final Call call;
    private final DateTime connectTime;
    private final String callerNumber;
    private final String targetNumber;
    private final boolean incomingCall;
    private final boolean internalCall;

    private TransferredCallModel(Call call, DateTime connectTime, String callerNumber, String targetNumber,
                                 boolean incomingCall, boolean internalCall) {
        this.call = call;
        this.connectTime = connectTime;
        this.callerNumber = callerNumber;
        this.targetNumber = targetNumber;
        this.incomingCall = incomingCall;
        this.internalCall = internalCall;
    }

    /**
     * Internal when both sides have an account; incoming when the caller has none.
     */
    public static TransferredCallModel makeFromTransferredCall(Call transferredCall) {
        // The two account flags decide the classification. For example, a caller with an account
        // calling a party without one gives incomingCall false and internalCall false, so the call
        // is outgoing and external.
        boolean callerHasAccount = transferredCall.getCallerParticipationInfo().hasAccountId();
        boolean calledHasAccount = transferredCall.getCalledParticipationInfo().hasAccountId();
        return new TransferredCallModel(
                transferredCall,
                DateTime.now(),
                transferredCall.getCallerParticipationInfo().getCallerId().getPhoneCallerIdNumber(),
                transferredCall.getCalledParticipationInfo().getCallerId().getPhoneCallerIdNumber(),
                !callerHasAccount,
                callerHasAccount && calledHasAccount);
    }

    public Call getCall() {
        return call;
    }

    public DateTime getConnectTime() {
        return connectTime;
    }

    public String getCallerNumber() {
        return callerNumber;
    }

    public String getTargetNumber() {
        return targetNumber;
    }

    public boolean isIncomingCall() {
        return incomingCall;
    }

    public boolean isInternalCall() {
        return internalCall;
    }
}
