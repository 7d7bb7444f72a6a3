// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.bo.api.pojo.data;

import java.util.UUID;

/** One leg (channel) of a call, with the participant on it (an account, or an external party). */
public class PojoCallLeg {
    private UUID callLegId = UUID.randomUUID();
    private PojoParticipant participant;
    private UUID callId;

    public PojoCallLeg() {
    }

    public PojoCallLeg(UUID callLegId, PojoParticipant participant) {
        this.callLegId = callLegId;
        this.participant = participant;
    }

    /** A leg as the routing API hands it out, with the call it belongs to. */
    public PojoCallLeg(UUID callLegId, PojoParticipant participant, UUID callId) {
        this(callLegId, participant);
        this.callId = callId;
    }

    /** The call of this leg, where the routing API handed it out; else null. */
    public UUID getCallId() {
        return callId;
    }

    public UUID getCallLegId() {
        return callLegId;
    }

    public PojoParticipant getParticipant() {
        return participant;
    }

    /** The account on this leg (the participant of an internal leg). */
    public PojoParticipant getAccount() {
        return participant;
    }

    @Override
    public String toString() {
        return "PojoCallLeg(id:" + callLegId + " participant:" + participant + ")";
    }
}
