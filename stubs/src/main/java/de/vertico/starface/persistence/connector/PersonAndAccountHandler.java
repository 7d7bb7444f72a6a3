// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import de.starface.core.component.StarfaceComponent;
import de.vertico.starface.StarfaceDataSource;
import host.HostProvider;
import java.util.ArrayList;
import java.util.List;
import de.vertico.starface.persistence.databean.core.Account;
import de.vertico.starface.persistence.databean.core.Person;
import de.vertico.starface.persistence.databean.core.PersonData;
import host.Db;
import java.util.Map;
import java.util.HashMap;
import de.starface.core.component.StarfaceComponent;

/** Persons, their data, accounts and their logins (tables person, persondata, account, accountlogin). */
public class PersonAndAccountHandler extends StarfaceComponent {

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

    /** The kinds of account, by their accounttypeid. */
    public enum AccountType {
        PERSON(1);

        private final int typeId;

        AccountType(int typeId) {
            this.typeId = typeId;
        }
    }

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

    public int getAccountidByLogin(String login) {
        return getAccountId4Login(login);
    }

    /** The accounts of this PBX of the given kind, by id. */
    public List<Account> getLocalAccounts(AccountType type) {
        try (Connection con = db.getConnection();
                PreparedStatement ps = con.prepareStatement(
                        "SELECT id FROM account WHERE accounttypeid = ? ORDER BY id")) {
            ps.setInt(1, type.typeId);
            List<Account> accounts = new ArrayList<>();
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    accounts.add(new Account(rs.getInt(1)));
                }
            }
            return accounts;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The person of an account, without its person data (getPersonDataForPersonId loads those). */
    public Person getPersonByAccountid(int accountId) {
        List<Map<String, Object>> rows = Db.rows("SELECT id, accountid, firstname, familyname FROM person WHERE accountid = ? ORDER BY id", accountId);
        if (rows.isEmpty()) {
            return null;
        }
        Map<String, Object> row = rows.get(0);
        return new Person((Integer) row.get("id"), (Integer) row.get("accountid"), (String) row.get("firstname"),
                (String) row.get("familyname"));
    }

    public List<PersonData> getPersonDataForPersonId(int personId) {
        List<PersonData> data = new ArrayList<>();
        for (Map<String, Object> row : Db.rows("SELECT datadefaultid, value FROM persondata WHERE personid = ? ORDER BY id", personId)) {
            data.add(new PersonData((Integer) row.get("datadefaultid"), (String) row.get("value")));
        }
        return data;
    }

    /** The id of the account's person, or -1; on the given connection, or on a new one if null. */
    public int getPersonidForAccountid(int accountId, Connection connection) {
        try (Connection own = connection == null ? db.getConnection() : null) {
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
