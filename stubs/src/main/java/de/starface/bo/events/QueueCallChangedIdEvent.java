// Stand-in for the PBX host (module runtime); see README.
package de.starface.bo.events;

import java.util.Map;

/** A queue call got a new call id. */
public class QueueCallChangedIdEvent {
    public static final String EVENT_SERVICE = "CallProcessingEventService";

    private final int accountId;
    private final String oldCallId;
    private final String newCallId;

    public QueueCallChangedIdEvent(int accountId, String oldCallId, String newCallId) {
        this.accountId = accountId;
        this.oldCallId = oldCallId;
        this.newCallId = newCallId;
    }

    public int getAccountId() {
        return accountId;
    }

    public String getOldCallId() {
        return oldCallId;
    }

    public String getNewCallId() {
        return newCallId;
    }

    /** From an event line: accountId, oldCallId, newCallId. */
    static QueueCallChangedIdEvent fromArgs(Map<String, String> args) {
        return new QueueCallChangedIdEvent(Integer.parseInt(args.get("accountId")), args.get("oldCallId"), args.get("newCallId"));
    }
}
