// Stand-in for the PBX host (module runtime); see README.
package de.starface.bo.events;

import java.util.Map;
import java.util.UUID;

/** A queue call ended (answered or not). */
public class QueueCallDisconnectedEvent {
    public static final String EVENT_SERVICE = "CallProcessingEventService";

    private final UUID callId;

    public QueueCallDisconnectedEvent(UUID callId) {
        this.callId = callId;
    }

    public UUID getCallId() {
        return callId;
    }

    /** From an event line: callId. */
    static QueueCallDisconnectedEvent fromArgs(Map<String, String> args) {
        return new QueueCallDisconnectedEvent(UUID.fromString(args.get("callId")));
    }
}
