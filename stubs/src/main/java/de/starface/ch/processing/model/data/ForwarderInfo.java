// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.model.data;

/** Who forwarded (transferred) a call, and the numbers of the forwarder's own call. */
public class ForwarderInfo {
    private final long forwarderAccountId;
    private final CallerIds forwarderCallerId;

    public ForwarderInfo(long forwarderAccountId, String callerNumber, String calledNumber) {
        this.forwarderAccountId = forwarderAccountId;
        this.forwarderCallerId = new CallerIds(new Party(callerNumber), new Party(calledNumber));
    }

    public long getForwarderAccountId() {
        return forwarderAccountId;
    }

    public CallerIds getForwarderCallerId() {
        return forwarderCallerId;
    }

    /** The caller and called side of the forwarder's call. */
    public static class CallerIds {
        private final Party caller;
        private final Party called;

        CallerIds(Party caller, Party called) {
            this.caller = caller;
            this.called = called;
        }

        public Party getCaller() {
            return caller;
        }

        public Party getCalled() {
            return called;
        }
    }

    public static class Party {
        private final String number;

        Party(String number) {
            this.number = number;
        }

        public String getNumber() {
            return number;
        }
    }
}
