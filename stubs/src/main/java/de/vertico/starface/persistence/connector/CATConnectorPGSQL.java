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
import host.HostProvider;

/** Accounts and their phone numbers (table phonenumber). */
public class CATConnectorPGSQL {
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
}
