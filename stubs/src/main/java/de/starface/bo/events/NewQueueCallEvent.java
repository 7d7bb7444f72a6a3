// Stand-in for the PBX host (module runtime); see README.
package de.starface.bo.events;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

import de.starface.ch.processing.bo.api.pojo.data.PojoCall;
import de.starface.ch.processing.bo.api.pojo.data.PojoCallLeg;
import de.starface.ch.processing.bo.api.pojo.data.PojoParticipant;
import de.starface.ch.processing.bo.api.pojo.data.PojoParticipantType;
import de.starface.ch.processing.bo.api.pojo.data.PojoPhoneNumber;
import de.starface.ch.processing.routing.api.CallRoutingApi;
import host.HostProvider;

/** A call entered a queue. */
public class NewQueueCallEvent {
    public static final String EVENT_SERVICE = "CallProcessingEventService";

    private final int queueAccountId;
    private final QueueCaller queueCaller;

    public NewQueueCallEvent(int queueAccountId, QueueCaller queueCaller) {
        this.queueAccountId = queueAccountId;
        this.queueCaller = queueCaller;
    }

    public int getQueueAccountId() {
        return queueAccountId;
    }

    public QueueCaller getQueueCaller() {
        return queueCaller;
    }

    /** From an event line: queueAccountId, callId, caller and optionally callerName, called. The host records the call. */
    static NewQueueCallEvent fromArgs(Map<String, String> args) {
        UUID callId = UUID.fromString(args.get("callId"));
        String caller = args.getOrDefault("caller", "");
        PojoCall call = HostProvider.INSTANCE.fetch(CallRoutingApi.class).trackCall(callId);
        synchronized (call) {
            if (call.getCallerParticipationInfo().getNumber() == null) {
                call.getCallerParticipationInfo().setNumber(caller);
                call.getCallerParticipationInfo().getCallerId().setCallerName(args.getOrDefault("callerName", ""));
                call.getCalledParticipationInfo().setNumber(args.getOrDefault("called", ""));
                call.setCaller(new PojoCallLeg(call.getCaller().getCallLegId(), new PojoParticipant(-1, PojoParticipantType.EXTERNAL,
                        args.getOrDefault("callerName", ""), Arrays.asList(new PojoPhoneNumber(caller, false, null)))));
            }
        }
        return new NewQueueCallEvent(Integer.parseInt(args.get("queueAccountId")), new QueueCaller(callId, caller));
    }
}
