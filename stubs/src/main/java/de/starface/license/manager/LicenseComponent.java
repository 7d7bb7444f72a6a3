// Stand-in for the PBX host (module runtime); see README.
package de.starface.license.manager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import de.starface.core.component.StarfaceComponent;
import de.starface.license.manager.ws.beans.license.License;

/** The host's licences. No server licence is installed on this stand-in host. */
public class LicenseComponent extends StarfaceComponent {

    public License getServerLicense() {
        return null;
    }

    /** The machine's id (/etc/machine-id). */
    public String getHardwareId() {
        try {
            return new String(Files.readAllBytes(Paths.get("/etc/machine-id")), StandardCharsets.US_ASCII).trim();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
