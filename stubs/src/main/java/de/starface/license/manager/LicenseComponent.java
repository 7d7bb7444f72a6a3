// Stand-in for the PBX host (module runtime); see README.
package de.starface.license.manager;

import de.starface.core.component.StarfaceComponent;
import de.starface.license.manager.ws.beans.license.License;

/** The host's licences. No server licence is installed on this stand-in host. */
public class LicenseComponent extends StarfaceComponent {

    public License getServerLicense() {
        return null;
    }
}
