// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import de.starface.core.component.StarfaceComponent;
import de.vertico.starface.StarfaceDataSource;
import host.Db;
import host.HostProvider;
import java.util.ArrayList;
import java.util.List;
import de.vertico.starface.persistence.databean.core.Account;
import de.vertico.starface.persistence.databean.core.Person;
import de.vertico.starface.persistence.databean.core.PersonData;
import host.Db;
import java.util.Map;
import java.util.HashMap;

/** Persons, their data, accounts and their logins (tables person, persondata, account, accountlogin). */
public class PersonAndAccountHandler extends StarfaceComponent {

    /** The login of an account, or null. */
    public String getLoginIdByAccountId(int accountId) {
        return (String) Db.value("SELECT login FROM accountlogin WHERE accountid = ? ORDER BY id", accountId);
    }

    /** Switches do-not-disturb of the account on or off. */
    public void setDNDStateForAccountId(int accountId, boolean dnd) {
        Db.update("UPDATE account SET dnd = ? WHERE id = ?", dnd, accountId);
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

    /** The person of an account with all its data, or null if the account has none. */
    public Person getPersonForAccountById(int accountId) {
        try (Connection con = db.getConnection();
                PreparedStatement ps = con.prepareStatement("SELECT id, accountid, firstname, familyname FROM person WHERE accountid = ? ORDER BY id LIMIT 1")) {
            ps.setInt(1, accountId);
            Person person;
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    return null;
                }
                person = new Person(rs.getInt(1), rs.getInt(2), rs.getString(3), rs.getString(4));
            }
            try (PreparedStatement data = con.prepareStatement(
                    "SELECT datadefaultid, value, grouping FROM persondata WHERE personid = ? ORDER BY id")) {
                data.setInt(1, person.getId());
                try (ResultSet rs = data.executeQuery()) {
                    while (rs.next()) {
                        person.getPersondata().add(new PersonData(rs.getInt(1), rs.getString(2), rs.getInt(3)));
                    }
                }
            }
            return person;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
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

    /**
     * Sets the person's value of a data field in a grouping (made if there is none yet). The account
     * the change is made for and the flag (both callers pass true) change nothing here.
     */
    public void savePersonData(int personId, String value, CATConnectorPGSQL.DataDefault dataDefault, int grouping,
            boolean flag, int accountId) {
        Integer dataDefaultId = dataDefault.getDbId();
        try (Connection con = db.getConnection();
                PreparedStatement update = con.prepareStatement(
                        "UPDATE persondata SET value = ? WHERE personid = ? AND datadefaultid = ? AND grouping = ?")) {
            update.setString(1, value);
            update.setInt(2, personId);
            update.setInt(3, dataDefaultId);
            update.setInt(4, grouping);
            if (update.executeUpdate() == 0) {
                try (PreparedStatement insert = con.prepareStatement(
                        "INSERT INTO persondata (personid, value, datadefaultid, grouping) VALUES (?, ?, ?, ?)")) {
                    insert.setInt(1, personId);
                    insert.setString(2, value);
                    insert.setInt(3, dataDefaultId);
                    insert.setInt(4, grouping);
                    insert.executeUpdate();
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
