// Stand-in for the PBX host (module runtime); see README.
package de.starface.bo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import host.Db;

/**
 * A queue's live data: the queue is the group of that description, its agents are the group's
 * members, its callers the rows of queuecall for the group account.
 */
public class QueueBusinessObject {

    public LiveData getLiveData(String queueName) {
        LiveData data = new LiveData();
        Map<String, Object> queue = first(Db.rows("SELECT lg.accountid,"
                + " (SELECT login FROM accountlogin al WHERE al.accountid = lg.accountid ORDER BY al.id LIMIT 1) AS login"
                + " FROM logicalgroup lg WHERE lower(lg.description) = lower(?) ORDER BY lg.id", queueName));
        if (queue == null) {
            return data;
        }
        int queueAccountId = (Integer) queue.get("accountid");
        data.groupId = (String) queue.get("login");
        List<Map<String, Object>> calls = Db.rows("SELECT c.*, (SELECT login FROM accountlogin al"
                + " WHERE al.accountid = c.agentaccountid ORDER BY al.id LIMIT 1) AS agentlogin"
                + " FROM queuecall c WHERE c.queueaccountid = ? ORDER BY c.position, c.starttime", queueAccountId);
        for (Map<String, Object> call : calls) {
            HashMap<String, Object> caller = new HashMap<>();
            caller.put("CallerId", call.get("callid"));
            caller.put("CallerNumber", call.get("callernumber"));
            caller.put("CallerName", call.get("callername"));
            caller.put("CallerTime", String.valueOf(call.get("starttime")));
            caller.put("CallerPosition", call.get("position"));
            caller.put("CallerState", call.get("state"));
            caller.put("AgentId", call.get("agentlogin"));
            data.callers.add(caller);
        }
        for (Map<String, Object> member : Db.rows("SELECT a2p.accountid, a2p.loggedon, a.dnd, p.firstname, p.lastname,"
                + " (SELECT login FROM accountlogin al WHERE al.accountid = a2p.accountid ORDER BY al.id LIMIT 1) AS login"
                + " FROM account2parent a2p LEFT JOIN account a ON a.id = a2p.accountid"
                + " LEFT JOIN person p ON p.accountid = a2p.accountid WHERE a2p.parentid = ? ORDER BY a2p.position, a2p.id",
                queueAccountId)) {
            HashMap<String, String> agent = new HashMap<>();
            String login = (String) member.get("login");
            agent.put("AgentId", login);
            agent.put("AgentName", member.get("lastname") + ", " + member.get("firstname"));
            agent.put("AgentUserState", Boolean.TRUE.equals(member.get("dnd")) ? "DO_NOT_DISTURB" : "AVAILABLE");
            agent.put("AgentPhoneState", phoneState(calls, (Integer) member.get("accountid")));
            agent.put("AgentGroupState", Boolean.TRUE.equals(member.get("loggedon")) ? "ACTIVE" : "INACTIVE");
            data.agents.put(login, agent);
        }
        return data;
    }

    /** ACTIVE on a connected call, RINGING on a ringing one, else IDLE. */
    private static String phoneState(List<Map<String, Object>> calls, int accountId) {
        String state = "IDLE";
        for (Map<String, Object> call : calls) {
            if (Integer.valueOf(accountId).equals(call.get("agentaccountid"))) {
                if ("connected".equals(call.get("state"))) {
                    return "ACTIVE";
                } else if ("ringing".equals(call.get("state"))) {
                    state = "RINGING";
                }
            }
        }
        return state;
    }

    private static Map<String, Object> first(List<Map<String, Object>> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static class LiveData {
        private String groupId;
        private final List<Object> callers = new ArrayList<>();
        private final Map<String, Object> agents = new HashMap<>();

        /** groupId (the queue's login), callersLiveData (list), agentsLiveData (agent login -> map). */
        public Map<String, Object> toXMLRPCValue() {
            Map<String, Object> value = new HashMap<>();
            value.put("groupId", groupId);
            value.put("callersLiveData", callers);
            value.put("agentsLiveData", agents);
            return value;
        }
    }
}
