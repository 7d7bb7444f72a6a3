// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import de.starface.core.component.StarfaceComponent;
import de.vertico.starface.StarfaceDataSource;
import host.HostProvider;

/** Users and their accounts: the tables account, accountlogin, person and persondata of the PBX database. */
public class PersonAndAccountHandler extends StarfaceComponent {
    private final StarfaceDataSource db = HostProvider.INSTANCE.fetch(StarfaceDataSource.class);

    /** The id of the account with this login, or -1 if there is none. */
    public int getAccountId4Login(String login) {
        try (Connection con = db.getConnection();
                PreparedStatement ps = con.prepareStatement("SELECT accountid FROM accountlogin WHERE login = ? ORDER BY id LIMIT 1")) {
            ps.setString(1, login);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getInt(1) : -1;
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
