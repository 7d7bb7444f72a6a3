// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.model.data;

/** How one side (caller or called) takes part in a call: its caller id. */
public class ParticipationInfo {
    private final CallerId callerId;

    public ParticipationInfo(String phoneCallerIdNumber) {
        this.callerId = new CallerId(phoneCallerIdNumber);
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
