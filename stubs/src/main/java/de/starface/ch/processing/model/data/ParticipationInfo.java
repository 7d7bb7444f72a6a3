// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.model.data;

/** How one side (caller or called) takes part in a call: its caller id, and its account if any. */
public class ParticipationInfo {
    private final CallerId callerId;
    private final int accountId;

    /** @param accountId the account on this side, or -1 for none (an external party) */
    public ParticipationInfo(String phoneCallerIdNumber, int accountId) {
        this.callerId = new CallerId(phoneCallerIdNumber);
        this.accountId = accountId;
    }

    public boolean hasAccountId() {
        return accountId >= 0;
    }

    public CallerId getCallerId() {
        return callerId;
    }

    /** The number shown for a side of a call. */
    public static class CallerId {
        private final String phoneCallerIdNumber;

        CallerId(String phoneCallerIdNumber) {
            this.phoneCallerIdNumber = phoneCallerIdNumber;
        }

        public String getPhoneCallerIdNumber() {
            return phoneCallerIdNumber;
        }
    }
}
