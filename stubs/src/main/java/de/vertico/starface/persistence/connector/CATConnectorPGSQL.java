// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import de.vertico.starface.StarfaceDataSource;
import de.vertico.starface.persistence.databean.core.PhoneNumberBean;
import host.Db;
import host.HostProvider;

/** Accounts and their phone numbers (tables phonenumber, v_account2phonenumbertelephone). */
public class CATConnectorPGSQL {

    /** The person data fields, by their name in the table datadefault. */
    public enum DataDefault {
        CALL_WAITING_INDICATION("callwaitingindication");

        private final String name;

        DataDefault(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private final StarfaceDataSource db = HostProvider.INSTANCE.fetch(StarfaceDataSource.class);

    public List<PhoneNumberBean> getExtNumberList4AccountId(int accountId, boolean sorted) {
        return numbers(accountId, false, sorted);
    }

    public List<PhoneNumberBean> getIntNumberList4AccountId(int accountId, boolean sorted) {
        return numbers(accountId, true, sorted);
    }

    private List<PhoneNumberBean> numbers(int accountId, boolean internal, boolean sorted) {
        String sql = "SELECT id, number FROM phonenumber WHERE accountid = ? AND internal = ?"
                + (sorted ? " ORDER BY number" : "");
        try (Connection con = db.getConnection(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, accountId);
            ps.setBoolean(2, internal);
            List<PhoneNumberBean> numbers = new ArrayList<>();
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    numbers.add(new PhoneNumberBean(rs.getInt(1), rs.getString(2)));
                }
            }
            return numbers;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The number the account signals on outgoing calls, with "+", country and area code in front
     * when asked and known; null if none is set.
     */
    public String getDisplayNumberForAccountId(int accountId, boolean attachCountryAndAreaCode) {
        return Db.first("SELECT CASE WHEN ? AND countrycode IS NOT NULL THEN '+' || countrycode || coalesce(areacode, '')"
                + " ELSE '' END || phonenumber FROM v_account2phonenumbertelephone"
                + " WHERE accountid = ? AND displaynumber ORDER BY telephonenumberid",
                rs -> rs.getString(1), attachCountryAndAreaCode, accountId);
    }
}
