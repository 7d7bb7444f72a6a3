// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.bo.api.pojo.data;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** The call a call-handling function runs in. */
public class PojoCall {
    private final UUID callId;
    private PojoCallLeg caller = new PojoCallLeg();
    private final List<PojoCallLeg> called = new CopyOnWriteArrayList<>();
    private final PojoParticipationInfo callerParticipationInfo = new PojoParticipationInfo();
    private final PojoParticipationInfo calledParticipationInfo = new PojoParticipationInfo();

    public PojoCall() {
        this(UUID.randomUUID());
    }

    public PojoCall(UUID callId) {
        this.callId = callId;
    }

    public UUID getCallId() {
        return callId;
    }

    public PojoCallLeg getCaller() {
        return caller;
    }

    public void setCaller(PojoCallLeg caller) {
        this.caller = caller;
    }

    /** The legs of the called parties, in the order they joined. */
    public List<PojoCallLeg> getCalled() {
        return called;
    }

    public PojoParticipationInfo getCallerParticipationInfo() {
        return callerParticipationInfo;
    }

    public PojoParticipationInfo getCalledParticipationInfo() {
        return calledParticipationInfo;
    }

    public String toLogString() {
        return "PojoCall(id:" + callId + " caller:" + caller + " called:" + called + " callerInfo:" + callerParticipationInfo
                + " calledInfo:" + calledParticipationInfo + ")";
    }
}
