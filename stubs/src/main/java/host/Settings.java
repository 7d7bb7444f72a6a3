// Stand-in for the PBX host (module runtime); see README.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/** The host settings: host.properties on the class path, each key overridable with -Dkey=value. */
public final class Settings {
    private static final Properties PROPERTIES = new Properties();

    static {
        try (InputStream in = Settings.class.getResourceAsStream("/host.properties")) {
            PROPERTIES.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Settings() {
    }

    public static String get(String key) {
        return System.getProperty(key, PROPERTIES.getProperty(key));
    }
}
