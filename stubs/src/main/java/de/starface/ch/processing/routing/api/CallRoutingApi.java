// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.routing.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import de.starface.ch.processing.bo.api.pojo.data.PojoCall;
import de.starface.ch.processing.bo.api.pojo.data.PojoCallLeg;
import de.starface.ch.processing.bo.api.pojo.data.PojoParticipant;
import de.starface.ch.processing.bo.api.pojo.data.PojoParticipantType;
import de.starface.ch.processing.bo.api.pojo.data.PojoPhoneNumber;
import de.starface.ch.routing.service.basic.QueueEntryService;
import host.Db;

/**
 * Accounts and calls of the PBX. Accounts come from the asterisk database (account, logicalgroup,
 * phonenumber: type 1 is a user, 5 a group, a group flagged queue routes its numbers to the queue
 * service); calls are the ones the host's call events have announced (trackCall).
 */
public class CallRoutingApi {
    private static final int USER = 1;
    private static final int GROUP = 5;

    private final Map<UUID, PojoCall> calls = new ConcurrentHashMap<>();

    /** The account, or null if there is none with this id. */
    public PojoParticipant getPojoAccountByAccountId(int accountId, boolean withDetails) {
        List<Map<String, Object>> accounts = Db.rows("SELECT a.accounttypeid, COALESCE(g.queue, false) AS queue, g.description"
                + " FROM account a LEFT JOIN logicalgroup g ON g.accountid = a.id WHERE a.id = ?", accountId);
        if (accounts.isEmpty()) {
            return null;
        }
        int type = ((Number) accounts.get(0).get("accounttypeid")).intValue();
        boolean queue = (Boolean) accounts.get(0).get("queue");
        List<PojoPhoneNumber> numbers = new ArrayList<>();
        for (Map<String, Object> number : Db.rows("SELECT number, internal FROM phonenumber WHERE accountid = ? ORDER BY id", accountId)) {
            numbers.add(new PojoPhoneNumber((String) number.get("number"), (Boolean) number.get("internal"),
                    queue ? QueueEntryService.class.getName() : null));
        }
        PojoParticipantType participantType = type == USER ? PojoParticipantType.USER
                : type == GROUP ? PojoParticipantType.GROUP : PojoParticipantType.EXTERNAL;
        return new PojoParticipant(accountId, participantType, (String) accounts.get(0).get("description"), numbers);
    }

    /** The account that a call to this extension reaches, or null. */
    public PojoParticipant getPojoAccountByCalledExtension(String extension) {
        Object accountId = Db.value("SELECT accountid FROM phonenumber WHERE number = ? ORDER BY id", extension);
        return accountId == null ? null : getPojoAccountByAccountId(((Number) accountId).intValue(), false);
    }

    /** The running call, or null. */
    public PojoCall getPojoCallById(UUID callId, boolean withDetails) {
        return callId == null ? null : calls.get(callId);
    }

    /** The running call that has this leg, or null. */
    public PojoCall getPojoCallByCallLegId(UUID callLegId, boolean withDetails) {
        for (PojoCall call : calls.values()) {
            if (call.getCaller().getCallLegId().equals(callLegId)) {
                return call;
            }
            for (PojoCallLeg leg : call.getCalled()) {
                if (leg.getCallLegId().equals(callLegId)) {
                    return call;
                }
            }
        }
        return null;
    }

    /** The leg of a running call, with its call id, or null. */
    public PojoCallLeg getPojoCallLegById(UUID callLegId, boolean withDetails) {
        PojoCall call = getPojoCallByCallLegId(callLegId, withDetails);
        if (call == null) {
            return null;
        }
        PojoCallLeg leg = call.getCaller().getCallLegId().equals(callLegId) ? call.getCaller() : null;
        for (PojoCallLeg called : call.getCalled()) {
            if (called.getCallLegId().equals(callLegId)) {
                leg = called;
            }
        }
        return new PojoCallLeg(leg.getCallLegId(), leg.getParticipant(), call.getCallId());
    }

    /** Host side: the call with this id, made when a call event first names it. */
    public PojoCall trackCall(UUID callId) {
        return calls.computeIfAbsent(callId, PojoCall::new);
    }
}
