// Stand-in for the PBX host (module runtime); see README.
package de.starface.bo.events;

import java.util.Map;
import java.util.UUID;

/** A queue call was connected to an agent. */
public class QueueCallConnectedEvent {
    public static final String EVENT_SERVICE = "CallProcessingEventService";

    private final UUID callId;
    private final int agentAccountId;
    private final long connectedTimestamp;

    public QueueCallConnectedEvent(UUID callId, int agentAccountId, long connectedTimestamp) {
        this.callId = callId;
        this.agentAccountId = agentAccountId;
        this.connectedTimestamp = connectedTimestamp;
    }

    public UUID getCallId() {
        return callId;
    }

    public int getAgentAccountId() {
        return agentAccountId;
    }

    public long getConnectedTimestamp() {
        return connectedTimestamp;
    }

    /** From an event line: callId, agentAccountId; the connect time is now. */
    static QueueCallConnectedEvent fromArgs(Map<String, String> args) {
        return new QueueCallConnectedEvent(UUID.fromString(args.get("callId")), Integer.parseInt(args.get("agentAccountId")),
                System.currentTimeMillis());
    }
}
