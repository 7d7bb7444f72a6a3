// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.routing.api;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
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
import de.vertico.starface.StarfaceDataSource;
import host.HostProvider;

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
        try (Connection con = HostProvider.INSTANCE.fetch(StarfaceDataSource.class).getConnection()) {
            int type;
            boolean queue;
            String name;
            try (PreparedStatement ps = con.prepareStatement("SELECT a.accounttypeid, COALESCE(g.queue, false), g.description"
                    + " FROM account a LEFT JOIN logicalgroup g ON g.accountid = a.id WHERE a.id = ?")) {
                ps.setInt(1, accountId);
                try (ResultSet rs = ps.executeQuery()) {
                    if (!rs.next()) {
                        return null;
                    }
                    type = rs.getInt(1);
                    queue = rs.getBoolean(2);
                    name = rs.getString(3);
                }
            }
            List<PojoPhoneNumber> numbers = new ArrayList<>();
            try (PreparedStatement ps = con.prepareStatement("SELECT number, internal FROM phonenumber WHERE accountid = ? ORDER BY id")) {
                ps.setInt(1, accountId);
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        numbers.add(new PojoPhoneNumber(rs.getString(1), rs.getBoolean(2), queue ? QueueEntryService.class.getName() : null));
                    }
                }
            }
            PojoParticipantType participantType = type == USER ? PojoParticipantType.USER
                    : type == GROUP ? PojoParticipantType.GROUP : PojoParticipantType.EXTERNAL;
            return new PojoParticipant(accountId, participantType, name, numbers);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The account that a call to this extension reaches, or null. */
    public PojoParticipant getPojoAccountByCalledExtension(String extension) {
        try (Connection con = HostProvider.INSTANCE.fetch(StarfaceDataSource.class).getConnection();
                PreparedStatement ps = con.prepareStatement("SELECT accountid FROM phonenumber WHERE number = ? ORDER BY id")) {
            ps.setString(1, extension);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? getPojoAccountByAccountId(rs.getInt(1), false) : null;
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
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
