// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.persistence.connector;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import de.vertico.starface.StarfaceDataSource;
import de.vertico.starface.persistence.databean.config.forward.ForwardCaseAbstract;
import de.vertico.starface.persistence.databean.config.forward.ForwardCaseAlways;
import de.vertico.starface.persistence.databean.config.forward.ForwardCaseBusy;
import de.vertico.starface.persistence.databean.config.forward.ForwardCaseTimeout;
import host.HostProvider;

/** The forwards of phone numbers (table forward, one row per number and case). */
public class ForwardHandler {
    private final StarfaceDataSource db = HostProvider.INSTANCE.fetch(StarfaceDataSource.class);

    public ForwardCaseAbstract getForwardAlwaysForTelephonenumber(int phoneNumberId, boolean createIfMissing) {
        return load(phoneNumberId, "Always", createIfMissing);
    }

    public ForwardCaseAbstract getForwardBusyForTelephonenumber(int phoneNumberId, boolean createIfMissing) {
        return load(phoneNumberId, "Busy", createIfMissing);
    }

    public ForwardCaseAbstract getForwardTimeoutForTelephonenumber(int phoneNumberId, boolean createIfMissing) {
        return load(phoneNumberId, "Timeout", createIfMissing);
    }

    /** Saves a forward of any case: inserts a new one (id 0), else updates it. */
    public void saveForwardAlways(ForwardCaseAbstract forward) {
        try (Connection con = db.getConnection()) {
            if (forward.getId() == 0) {
                try (PreparedStatement ps = con.prepareStatement("INSERT INTO forward "
                        + "(phonenumberid, forwardcase, destination, enabled) VALUES (?, ?, ?, ?) RETURNING id")) {
                    ps.setInt(1, forward.getPhoneNumberId());
                    ps.setString(2, forward.getForwardCase());
                    ps.setString(3, forward.getDestination());
                    ps.setBoolean(4, forward.isEnabled());
                    try (ResultSet rs = ps.executeQuery()) {
                        rs.next();
                        forward.setId(rs.getInt(1));
                    }
                }
            } else {
                try (PreparedStatement ps = con.prepareStatement(
                        "UPDATE forward SET destination = ?, enabled = ? WHERE id = ?")) {
                    ps.setString(1, forward.getDestination());
                    ps.setBoolean(2, forward.isEnabled());
                    ps.setInt(3, forward.getId());
                    ps.executeUpdate();
                }
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private ForwardCaseAbstract load(int phoneNumberId, String forwardCase, boolean createIfMissing) {
        try (Connection con = db.getConnection();
                PreparedStatement ps = con.prepareStatement("SELECT id, destination, enabled FROM forward "
                        + "WHERE phonenumberid = ? AND forwardcase = ? ORDER BY id LIMIT 1")) {
            ps.setInt(1, phoneNumberId);
            ps.setString(2, forwardCase);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    return create(forwardCase, rs.getInt(1), phoneNumberId, rs.getString(2), rs.getBoolean(3));
                }
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        return createIfMissing ? create(forwardCase, 0, phoneNumberId, null, false) : null;
    }

    private static ForwardCaseAbstract create(String forwardCase, int id, int phoneNumberId, String destination,
            boolean enabled) {
        switch (forwardCase) {
        case "Always":
            return new ForwardCaseAlways(id, phoneNumberId, destination, enabled);
        case "Busy":
            return new ForwardCaseBusy(id, phoneNumberId, destination, enabled);
        default:
            return new ForwardCaseTimeout(id, phoneNumberId, destination, enabled);
        }
    }
}
