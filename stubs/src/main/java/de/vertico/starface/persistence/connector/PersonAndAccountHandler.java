// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import de.vertico.starface.StarfaceDataSource;
import de.vertico.starface.persistence.databean.core.Person;
import host.HostProvider;

/** Users and their accounts: the tables person and persondata. */
public class PersonAndAccountHandler {

    /** The person of the account, or null if it has none. */
    public Person getPersonByAccountid(int accountId) {
        try (Connection con = HostProvider.INSTANCE.fetch(StarfaceDataSource.class).getConnection();
             PreparedStatement ps = con.prepareStatement("SELECT id, firstname, familyname FROM person WHERE accountid = ? ORDER BY id")) {
            ps.setInt(1, accountId);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? new Person(rs.getInt(1), rs.getString(2), rs.getString(3)) : null;
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The data fields of the person, by datadefault name (grouping 0). */
    public Map<String, String> getPersonDataForPersonId(int personId) {
        Map<String, String> data = new HashMap<>();
        try (Connection con = HostProvider.INSTANCE.fetch(StarfaceDataSource.class).getConnection();
             PreparedStatement ps = con.prepareStatement("SELECT dd.name, pd.value FROM persondata pd "
                     + "JOIN datadefault dd ON dd.id = pd.datadefaultid WHERE pd.personid = ? AND pd.grouping = 0 ORDER BY pd.id")) {
            ps.setInt(1, personId);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    data.putIfAbsent(rs.getString(1), rs.getString(2));
                }
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        return data;
    }
}
