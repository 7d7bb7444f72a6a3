// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import de.vertico.starface.StarfaceDataSource;
import host.HostProvider;

/** Persons, accounts and their logins (tables account, accountlogin). */
public class PersonAndAccountHandler {

    /** The login of an account, or null. */
    public String getLoginIdByAccountId(int accountId) {
        try (Connection con = HostProvider.INSTANCE.fetch(StarfaceDataSource.class).getConnection();
                PreparedStatement ps = con.prepareStatement("SELECT login FROM accountlogin WHERE accountid = ? ORDER BY id")) {
            ps.setInt(1, accountId);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Switches do-not-disturb of the account on or off. */
    public void setDNDStateForAccountId(int accountId, boolean dnd) {
        try (Connection con = HostProvider.INSTANCE.fetch(StarfaceDataSource.class).getConnection();
                PreparedStatement ps = con.prepareStatement("UPDATE account SET dnd = ? WHERE id = ?")) {
            ps.setBoolean(1, dnd);
            ps.setInt(2, accountId);
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
