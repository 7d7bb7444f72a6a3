// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import de.vertico.starface.StarfaceDataSource;
import de.vertico.starface.persistence.databean.core.Account;
import de.vertico.starface.persistence.databean.core.Person;
import host.Db;
import host.HostProvider;

/** Users and their accounts: the tables account, accountlogin, person and persondata. */
public class PersonAndAccountHandler {

    /** The kinds of account, by their accounttypeid. */
    public enum AccountType {
        PERSON(1);

        private final int typeId;

        AccountType(int typeId) {
            this.typeId = typeId;
        }
    }

    /** The accounts of this PBX of the given kind that belong to a person, by id. */
    public List<Account> getLocalAccounts(AccountType type) {
        return Db.query("SELECT a.id FROM account a WHERE a.accounttypeid = ?"
                + " AND EXISTS (SELECT 1 FROM person p WHERE p.accountid = a.id) ORDER BY a.id",
                rs -> new Account(rs.getInt(1)), type.typeId);
    }

    /** The person of the account, or null if it has none. */
    public Person getPersonByAccountid(int accountId) {
        return Db.first("SELECT id, firstname, lastname FROM person WHERE accountid = ?",
                rs -> new Person(rs.getInt(1), rs.getString(2), rs.getString(3)), accountId);
    }

    /** The login id of the account, or null if it has none. */
    public String getLoginIdByAccountId(int accountId) {
        return Db.first("SELECT login FROM accountlogin WHERE accountid = ? ORDER BY id",
                rs -> rs.getString(1), accountId);
    }

    /** The id of the account's person, or -1; on the given connection, or on a new one if null. */
    public int getPersonidForAccountid(int accountId, Connection connection) {
        try (Connection own = connection == null ? HostProvider.INSTANCE.fetch(StarfaceDataSource.class).getConnection() : null) {
            Connection con = connection == null ? own : connection;
            try (PreparedStatement ps = con.prepareStatement("SELECT id FROM person WHERE accountid = ?")) {
                ps.setInt(1, accountId);
                try (ResultSet rs = ps.executeQuery()) {
                    return rs.next() ? rs.getInt(1) : -1;
                }
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The person's value of the data field in the given grouping, or "" if it is not set. */
    public String getPersonData(int personId, CATConnectorPGSQL.DataDefault dataDefault, int grouping) {
        String value = Db.first("SELECT pd.value FROM persondata pd JOIN datadefault dd ON dd.id = pd.datadefaultid"
                + " WHERE pd.personid = ? AND dd.name = ? AND pd.grouping = ?",
                rs -> rs.getString(1), personId, dataDefault.getName(), grouping);
        return value == null ? "" : value;
    }
}
