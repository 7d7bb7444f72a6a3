// Stand-in for the PBX host (module runtime); see README.
package de.starface.bo.events;

import java.util.UUID;

/** The caller waiting in a queue: the id of its call and its number. */
public class QueueCaller {
    private final UUID callUuid;
    private final String number;

    public QueueCaller(UUID callUuid, String number) {
        this.callUuid = callUuid;
        this.number = number;
    }

    public UUID getCallUuid() {
        return callUuid;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public String toString() {
        return "QueueCaller(call:" + callUuid + " number:" + number + ")";
    }
}
