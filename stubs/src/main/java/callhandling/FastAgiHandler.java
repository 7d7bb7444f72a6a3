// Stand-in for the PBX host (module runtime); see README.
package callhandling;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import host.Db;

/** Group members (table account2parent) and accounts' numbers (table phonenumber). */
public class FastAgiHandler {

    /**
     * The member accounts of a group account in call hunting order; activeOnly keeps those logged
     * on in the group, excludeDND drops those with do-not-disturb on.
     */
    public List<Integer> getAgents4GroupId(int groupAccountId, boolean activeOnly, boolean excludeDND) {
        List<Integer> agents = new ArrayList<>();
        for (Map<String, Object> row : Db.rows("SELECT m.accountid FROM account2parent m JOIN account a ON a.id = m.accountid"
                + " WHERE m.parentid = ? AND (m.loggedon OR NOT ?) AND (NOT a.dnd OR NOT ?) ORDER BY m.position, m.id",
                groupAccountId, activeOnly, excludeDND)) {
            agents.add((Integer) row.get("accountid"));
        }
        return agents;
    }

    /** The first internal number of an account, or null. */
    public String getPrimaryNumber4Accountid(int accountId) {
        return (String) Db.value("SELECT number FROM phonenumber WHERE accountid = ? AND internal ORDER BY id", accountId);
    }

    /** The number as the PBX keeps it: without blanks and the separators "-", "/", "(" and ")". */
    public String getSystemNumber4IncomingNumber(String number) {
        return number == null ? null : number.replaceAll("[\\s()/-]", "");
    }

    /** The id of the telephone number, or -1 if the PBX has no such number. */
    public int getTelephonenumberIdForExtension(String extension) {
        Integer id = Db.first("SELECT telephonenumberid FROM v_account2phonenumbertelephone WHERE phonenumber = ?"
                + " ORDER BY telephonenumberid", rs -> rs.getInt(1), extension);
        return id == null ? -1 : id;
    }
}
