// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import de.vertico.starface.StarfaceDataSource;
import de.vertico.starface.persistence.databean.core.ExternalPhoneNumber;
import de.vertico.starface.persistence.databean.core.PhoneNumberBean;
import host.HostProvider;
import host.Db;

/** Accounts and their phone numbers (table phonenumber), and the kinds of person data. */
public class CATConnectorPGSQL {

    /** The kinds of person data: their row in the table datadefault (id and name). */
    public enum DataDefault {
        EMAIL(12, "email"),
        CALL_WAITING_INDICATION(14, "callwaitingindication"),
        FAX_CALLER_ID(15, "faxcallerid");

        private final Integer dbId;
        private final String name;

        DataDefault(int dbId, String name) {
            this.dbId = dbId;
            this.name = name;
        }

        public Integer getDbId() {
            return dbId;
        }

        public String getName() {
            return name;
        }
    }

    private final StarfaceDataSource db = HostProvider.INSTANCE.fetch(StarfaceDataSource.class);

    public List<PhoneNumberBean> getExtNumberList4AccountId(int accountId, boolean sorted) {
        return numbers(accountId, false, sorted);
    }

    /** The external numbers of an account, in the order they were made. */
    public List<ExternalPhoneNumber> getExternalPhoneNumbersForAccountId(int accountId) {
        List<ExternalPhoneNumber> numbers = new ArrayList<>();
        for (PhoneNumberBean number : numbers(accountId, false, false)) {
            numbers.add(new ExternalPhoneNumber(number.getId(), number.getNumber()));
        }
        return numbers;
    }

    public List<PhoneNumberBean> getIntNumberList4AccountId(int accountId, boolean sorted) {
        return numbers(accountId, true, sorted);
    }

    private List<PhoneNumberBean> numbers(int accountId, boolean internal, boolean sorted) {
        String sql = "SELECT id, number FROM phonenumber WHERE accountid = ? AND internal = ?"
                + (sorted ? " ORDER BY number" : " ORDER BY id");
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
