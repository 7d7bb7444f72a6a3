// Stand-in for the PBX host (module runtime); see README.
package de.starface.bo.events;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** A queue call rings at agents (their account ids). */
public class QueueCallRingingEvent {
    public static final String EVENT_SERVICE = "CallProcessingEventService";

    private final UUID callId;
    private final List<Integer> agents;

    public QueueCallRingingEvent(UUID callId, List<Integer> agents) {
        this.callId = callId;
        this.agents = new ArrayList<>(agents);
    }

    public UUID getCallId() {
        return callId;
    }

    public List<Integer> getAgents() {
        return agents;
    }

    /** From an event line: callId, agents (comma separated account ids). */
    static QueueCallRingingEvent fromArgs(Map<String, String> args) {
        List<Integer> agents = new ArrayList<>();
        for (String agent : args.getOrDefault("agents", "").split(",")) {
            if (!agent.isEmpty()) {
                agents.add(Integer.valueOf(agent));
            }
        }
        return new QueueCallRingingEvent(UUID.fromString(args.get("callId")), agents);
    }
}
