// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime.functions.entities;

import java.util.List;

import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import host.Db;

/** The user accounts of a group (table account2parent), by call hunting position. */
@Function
public class GetUsersOfGroup2 implements IBaseExecutable {

    /** The group's account id. */
    @InputVar
    public Integer groupId;

    /** Leaves out users with do-not-disturb on. */
    @InputVar
    public boolean excludeDND;

    /** Only the users logged on in the group. */
    @InputVar
    public boolean activeOnly;

    @OutputVar
    public List<Integer> usersOfGroup;

    @Override
    public void execute(IRuntimeEnvironment context) {
        usersOfGroup = Db.query("SELECT a2p.accountid FROM account2parent a2p JOIN account a ON a.id = a2p.accountid"
                + " WHERE a2p.parentid = ? AND (NOT ? OR a2p.loggedon) AND (NOT ? OR NOT a.dnd)"
                + " ORDER BY a2p.position, a2p.accountid",
                rs -> rs.getInt(1), groupId, activeOnly, excludeDND);
    }
}
