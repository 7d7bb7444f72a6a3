// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashSet;
import java.util.Set;

import de.vertico.starface.StarfaceDataSource;
import host.HostProvider;

/** Group membership (table account2parent: member account -> group account). */
public class GroupHandler {

    /** The group accounts the account is a member of. */
    public Set<Integer> getGroupsWhereAccountIsMember(int accountId) {
        Set<Integer> groups = new LinkedHashSet<>();
        try (Connection con = HostProvider.INSTANCE.fetch(StarfaceDataSource.class).getConnection();
                PreparedStatement ps = con.prepareStatement("SELECT parentid FROM account2parent WHERE accountid = ? ORDER BY parentid")) {
            ps.setInt(1, accountId);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    groups.add(rs.getInt(1));
                }
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        return groups;
    }
}
