// Stand-in for the PBX host (module runtime); see README.
package de.starface.bo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.vertico.starface.persistence.databean.core.ExtendedGroup;
import de.vertico.starface.persistence.databean.core.GroupUserSetting;
import de.vertico.starface.persistence.databean.core.UserData;
import host.Db;

/** The groups (table logicalgroup) and their members (account2parent, accountlogin, person). */
public class GroupBusinessObject {

    /** All groups by id (the host's list options are not applied by the stand-in). */
    public List<ExtendedGroup> getGroupList(boolean option1, Object option2, Object option3, Object option4,
            Object option5, boolean option6) {
        List<ExtendedGroup> groups = new ArrayList<>();
        for (Map<String, Object> row : Db.rows("SELECT id, accountid, description FROM logicalgroup ORDER BY id")) {
            groups.add(group(row));
        }
        return groups;
    }

    /** The members of a group, in call hunting order. */
    public List<GroupUserSetting> getAssignedUsers(int groupId) {
        List<GroupUserSetting> settings = new ArrayList<>();
        List<Map<String, Object>> groups = Db.rows("SELECT id, accountid, description FROM logicalgroup WHERE id = ?", groupId);
        if (groups.isEmpty()) {
            return settings;
        }
        ExtendedGroup group = group(groups.get(0));
        for (Map<String, Object> row : Db.rows("SELECT a2p.id, a2p.accountid, a2p.loggedon, a2p.position,"
                + " (SELECT login FROM accountlogin al WHERE al.accountid = a2p.accountid ORDER BY al.id LIMIT 1) AS login,"
                + " p.firstname, p.lastname FROM account2parent a2p LEFT JOIN person p ON p.accountid = a2p.accountid"
                + " WHERE a2p.parentid = ? ORDER BY a2p.position, a2p.id", group.getAccountId())) {
            UserData user = new UserData();
            user.setAccountId((Integer) row.get("accountid"));
            user.setLoginNumber((String) row.get("login"));
            user.setFirstName((String) row.get("firstname"));
            user.setFamilyName((String) row.get("lastname"));
            GroupUserSetting setting = new GroupUserSetting();
            setting.setAccount2parentId((Integer) row.get("id"));
            setting.setUserData(user);
            setting.setGroup(group);
            setting.setAvailable((Boolean) row.get("loggedon"));
            setting.setCallHuntingPosition((Integer) row.get("position"));
            settings.add(setting);
        }
        return settings;
    }

    /** Stores availability and position of each member setting of the group. */
    public void saveGroupMembers(int groupId, List<GroupUserSetting> settings, ExtendedGroup group) {
        for (GroupUserSetting setting : settings) {
            Db.update("UPDATE account2parent SET loggedon = ?, position = ? WHERE id = ?"
                    + " AND parentid = (SELECT accountid FROM logicalgroup WHERE id = ?)",
                    setting.isAvailable(), setting.getCallHuntingPosition(), setting.getAccount2parentId(), groupId);
        }
    }

    private static ExtendedGroup group(Map<String, Object> row) {
        ExtendedGroup group = new ExtendedGroup();
        group.setId((Integer) row.get("id"));
        group.setAccountId((Integer) row.get("accountid"));
        group.setDescription((String) row.get("description"));
        return group;
    }
}
