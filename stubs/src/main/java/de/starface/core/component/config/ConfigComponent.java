// Stand-in for the PBX host (module runtime); see README.
package de.starface.core.component.config;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import de.starface.core.component.StarfaceComponent;
import de.vertico.starface.StarfaceDataSource;
import host.HostProvider;

/** The PBX's setup values (table serverconfig); a missing key gives the default. */
public class ConfigComponent extends StarfaceComponent {
    private final StarfaceDataSource db = HostProvider.INSTANCE.fetch(StarfaceDataSource.class);

    public String getSetupValueForKey(String key, String defaultValue) {
        try (Connection con = db.getConnection();
                PreparedStatement ps = con.prepareStatement("SELECT value FROM serverconfig WHERE key = ?")) {
            ps.setString(1, key);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() && rs.getString(1) != null ? rs.getString(1) : defaultValue;
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean getSetupValueAsBoolean(String key, boolean defaultValue) {
        return Boolean.parseBoolean(getSetupValueForKey(key, String.valueOf(defaultValue)));
    }

    public long getSetupValueAsLong(String key, long defaultValue) {
        return Long.parseLong(getSetupValueForKey(key, String.valueOf(defaultValue)));
    }

    /** All setup values as they are now, by key (e.g. lang). */
    public Properties getConfiguration() {
        Properties configuration = new Properties();
        try (Connection con = db.getConnection();
                PreparedStatement ps = con.prepareStatement("SELECT key, value FROM serverconfig WHERE value IS NOT NULL");
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                configuration.setProperty(rs.getString(1), rs.getString(2));
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        return configuration;
    }
}
