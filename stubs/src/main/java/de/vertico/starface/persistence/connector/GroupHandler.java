// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector;

import java.util.List;

import de.vertico.starface.persistence.databean.core.Group;
import host.Db;

/** The groups of the PBX (table logicalgroup). */
public class GroupHandler {

    public List<Group> getGroups() {
        return Db.query("SELECT accountid, description FROM logicalgroup ORDER BY id",
                rs -> new Group(rs.getInt(1), rs.getString(2)));
    }
}
