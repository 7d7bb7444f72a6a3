// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import de.vertico.starface.StarfaceDataSource;
import host.HostProvider;
import java.util.ArrayList;
import java.util.List;
import de.vertico.starface.persistence.databean.core.Account;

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
}
