// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import de.vertico.starface.StarfaceDataSource;
import host.HostProvider;

/** The groups of the PBX (table logicalgroup). */
public class GroupHandler {

    /** Whether the account is the account of a group. */
    public boolean isGroupAccountId(int accountId) {
        try (Connection con = HostProvider.INSTANCE.fetch(StarfaceDataSource.class).getConnection();
             PreparedStatement ps = con.prepareStatement("SELECT 1 FROM logicalgroup WHERE accountid = ?")) {
            ps.setInt(1, accountId);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next();
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
