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

/** The PBX's setup values (table serverconfig). */
public class ConfigComponent extends StarfaceComponent {
    private final StarfaceDataSource db = HostProvider.INSTANCE.fetch(StarfaceDataSource.class);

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
