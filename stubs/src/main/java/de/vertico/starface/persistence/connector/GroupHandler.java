// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import de.starface.core.component.StarfaceComponent;
import host.Db;

/** Group membership (table account2parent: member account -> group account). */
public class GroupHandler extends StarfaceComponent {

    /** The group accounts the account is a member of. */
    public Set<Integer> getGroupsWhereAccountIsMember(int accountId) {
        Set<Integer> groups = new LinkedHashSet<>();
        for (Map<String, Object> row : Db.rows("SELECT parentid FROM account2parent WHERE accountid = ? ORDER BY parentid", accountId)) {
            groups.add((Integer) row.get("parentid"));
        }
        return groups;
    }

    /** The member accounts of a group account, in call hunting order. */
    public List<Integer> getAccountsForGroup(int groupAccountId) {
        List<Integer> accounts = new ArrayList<>();
        for (Map<String, Object> row : Db.rows("SELECT accountid FROM account2parent WHERE parentid = ? ORDER BY position, id", groupAccountId)) {
            accounts.add((Integer) row.get("accountid"));
        }
        return accounts;
    }
}
