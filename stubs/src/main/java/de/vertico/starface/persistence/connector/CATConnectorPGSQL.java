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

/** Accounts and their phone numbers (table phonenumber), and the kinds of person data. */
public class CATConnectorPGSQL {

    private final StarfaceDataSource db = HostProvider.INSTANCE.fetch(StarfaceDataSource.class);

    /**
     * The kinds of person data: by their id in persondata.datadefaultid, or, where the id is not fixed,
     * by their name in the table datadefault.
     */
    public enum DataDefault {
        EMAIL(1, "email"),
        FAX_CALLER_ID(null, "faxcallerid");

        private final Integer dbId;
        private final String name;

        DataDefault(Integer dbId, String name) {
            this.dbId = dbId;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /** The id of the kind in the table datadefault, or null if it has none. */
        public Integer getDbId() {
            if (dbId != null) {
                return dbId;
            }
            try (Connection con = HostProvider.INSTANCE.fetch(StarfaceDataSource.class).getConnection();
                    PreparedStatement ps = con.prepareStatement("SELECT id FROM datadefault WHERE name = ? ORDER BY id LIMIT 1")) {
                ps.setString(1, name);
                try (ResultSet rs = ps.executeQuery()) {
                    return rs.next() ? rs.getInt(1) : null;
                }
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }
    }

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
}
