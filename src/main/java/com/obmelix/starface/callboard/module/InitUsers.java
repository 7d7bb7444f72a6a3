/*
 * Creates a cb2user row for each member of the configured callboard groups who has no row yet.
 * Group names are resolved to group account ids through GetGroupForName, and GroupHandler returns
 * each group's member account ids, which are then mapped to login ids. The collected set is
 * inserted one execution at a time over a single connection and prepared statement. A member whose
 * login id is in the supervisors list gets the SUPERVISOR role, and everyone else gets AGENT.
 * Existing rows are not touched, so running this again does not change a user's role.
 */
package com.obmelix.starface.callboard.module;

import de.vertico.starface.StarfaceDataSource;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.persistence.connector.GroupHandler;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

@Function(visibility = Visibility.Private)
public class InitUsers implements IBaseExecutable {

    /**
     * Role ids are bound as strings and cast to uuid in the insert.
     */
    private final static UUID AGENT = UUID.fromString("7331a80d-7ac0-40f5-aff4-e2b89f83e384");
    private final static UUID SUPERVISOR = UUID.fromString("723e6865-0464-46b7-a0a4-262308fce4f1");

    @InputVar(label = "CallboardGroups", description = "List of Callboard Groups from module configuration")
    public List<String> callboardGroups = new ArrayList<>();
    @InputVar(label = "Supervisors", description = "List of Callboard Supervisors from module configuration")
    public List<String> supervisors = new ArrayList<>();

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        var agentLoginIds = getAgentLoginIdsInStarfaceGroups(context);
        StarfaceDataSource dataSource = context.provider().fetch(StarfaceDataSource.class);
        try (Connection con = dataSource.getConnection()) {
            // The INSERT ... SELECT adds a row only when no row already maps this login and a
            // table named cb2user exists in the public schema. The row id is generated by
            // uuid_generate_v4().
            try (PreparedStatement ps = con.prepareStatement("INSERT into cb2user (id, role, mappedstarfacelogin) SELECT "
                    + "(SELECT uuid_generate_v4()), ?::uuid, ? "
                    + "WHERE NOT EXISTS(SELECT mappedstarfacelogin FROM cb2user WHERE mappedstarfacelogin = ?) "
                    + "  AND EXISTS(SELECT * FROM information_schema.tables WHERE table_schema = 'public' AND table_name = 'cb2user')")) {
                // Parameters 2 and 3 both take the login id: the first is the inserted value, and
                // the second feeds the NOT EXISTS check.
                for (String logonId : agentLoginIds) {
                    // Uses exact string equality. With supervisors ["1001"], login "1001" gets
                    // SUPERVISOR and "1002" gets AGENT.
                    UUID role = supervisors.contains(logonId) ? SUPERVISOR : AGENT;
                    ps.setString(1, role.toString());
                    ps.setString(2, logonId);
                    ps.setString(3, logonId);
                    ps.execute();
                }
            }
        }
    }

    /**
     * Collects into a HashSet, so a user who sits in several callboard groups is inserted only
     * once. The iteration order is unspecified.
     */
    private Set<String> getAgentLoginIdsInStarfaceGroups(IRuntimeEnvironment context) throws SQLException {
        var agentLoginIds = new HashSet<String>();
        var pah = context.provider().fetch(PersonAndAccountHandler.class);
        var gh = context.provider().fetch(GroupHandler.class);
        // A single lookup instance is reused; each pass overwrites groupname before execute and
        // then reads accountId.
        var getGroupForName = new GetGroupForName();
        for (var cbGroup : this.callboardGroups) {
            // find each group by name
            getGroupForName.groupname = cbGroup;
            getGroupForName.execute(context);
            int agentGroupAccountId = getGroupForName.accountId;
            // retrieve all group account id agents
            var agentAccountIds = gh.getAccountsForGroup(agentGroupAccountId);
            // retrieve and add all agent loginIds
            for (var agentAccountId : agentAccountIds) {
                var loginId = pah.getLoginIdByAccountId(agentAccountId);
                agentLoginIds.add(loginId);
            }
        }
        return agentLoginIds;
    }

}
