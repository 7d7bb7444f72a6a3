// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.model.data;

import java.util.Map;
import java.util.UUID;

import de.starface.ch.processing.model.enums.CallState;
import de.starface.ch.processing.model.enums.CallType;

/** A call in the PBX's call processing, and the events about it. */
public class Call {
    public static final String EVENT_SERVICE = "CallProcessingEventService";

    private final UUID id;
    private final CallState state;
    private final CallType type;
    private final ForwarderInfo forwarderInfo;
    private final ParticipationInfo callerParticipationInfo;
    private final ParticipationInfo calledParticipationInfo;
    private final PhoneNumber dialedPhoneNumber;

    public Call(UUID id, CallState state, CallType type, ForwarderInfo forwarderInfo) {
        this(id, state, type, forwarderInfo, new ParticipationInfo(null, -1), new ParticipationInfo(null, -1), new PhoneNumber(null));
    }

    /** A call with its two sides and the dialed number (the one on this PBX's side of the call). */
    public Call(UUID id, CallState state, CallType type, ForwarderInfo forwarderInfo, ParticipationInfo callerParticipationInfo,
            ParticipationInfo calledParticipationInfo, PhoneNumber dialedPhoneNumber) {
        this.id = id;
        this.state = state;
        this.type = type;
        this.forwarderInfo = forwarderInfo;
        this.callerParticipationInfo = callerParticipationInfo;
        this.calledParticipationInfo = calledParticipationInfo;
        this.dialedPhoneNumber = dialedPhoneNumber;
    }

    public ParticipationInfo getCallerParticipationInfo() {
        return callerParticipationInfo;
    }

    public ParticipationInfo getCalledParticipationInfo() {
        return calledParticipationInfo;
    }

    public PhoneNumber getDialedPhoneNumber() {
        return dialedPhoneNumber;
    }

    public UUID getId() {
        return id;
    }

    public CallState getState() {
        return state;
    }

    public CallType getType() {
        return type;
    }

    public ForwarderInfo getForwarderInfo() {
        return forwarderInfo;
    }

    @Override
    public String toString() {
        return "Call(id:" + id + " state:" + state + " type:" + type + ")";
    }

    /** A user's call got a new id (e.g. when a transfer joins two calls). */
    public static class CallChangesUuidEvent {
        public static final String EVENT_SERVICE = Call.EVENT_SERVICE;

        private final long accountId;
        private final UUID oldCallId;
        private final UUID newCallId;

        public CallChangesUuidEvent(long accountId, UUID oldCallId, UUID newCallId) {
            this.accountId = accountId;
            this.oldCallId = oldCallId;
            this.newCallId = newCallId;
        }

        public long getAccountId() {
            return accountId;
        }

        public UUID getOldCallId() {
            return oldCallId;
        }

        public UUID getNewCallId() {
            return newCallId;
        }

        @Override
        public String toString() {
            return "CallChangesUuidEvent(account:" + accountId + " old:" + oldCallId + " new:" + newCallId + ")";
        }

        /** From an event line: accountId, oldCallId, newCallId. */
        static CallChangesUuidEvent fromArgs(Map<String, String> args) {
            return new CallChangesUuidEvent(Long.parseLong(args.get("accountId")), UUID.fromString(args.get("oldCallId")),
                    UUID.fromString(args.get("newCallId")));
        }
    }

    /** A call record was handed on by a forwarder (e.g. parked for an attended transfer). */
    public static class CdrForwarderEvent {
        public static final String EVENT_SERVICE = Call.EVENT_SERVICE;

        private final Call call;

        public CdrForwarderEvent(Call call) {
            this.call = call;
        }

        public Call getCall() {
            return call;
        }

        @Override
        public String toString() {
            return "CdrForwarderEvent(" + call + ")";
        }

        /** From an event line: callId, state, type, forwarderAccountId, target (the number the forwarder called). */
        static CdrForwarderEvent fromArgs(Map<String, String> args) {
            return new CdrForwarderEvent(new Call(UUID.fromString(args.get("callId")), CallState.valueOf(args.get("state")),
                    CallType.valueOf(args.getOrDefault("type", "MASTER")),
                    new ForwarderInfo(Long.parseLong(args.get("forwarderAccountId")), args.getOrDefault("forwarder", ""),
                            args.get("target"))));
        }
    }
}
