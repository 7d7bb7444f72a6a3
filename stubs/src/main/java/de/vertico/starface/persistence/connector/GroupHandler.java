// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector;

import host.Db;

/** Groups (table logicalgroup: the group's account). */
public class GroupHandler {

    public boolean isGroupAccountId(int accountId) {
        return Db.value("SELECT 1 FROM logicalgroup WHERE accountid = ?", accountId) != null;
    }
}
