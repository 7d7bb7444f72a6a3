// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface;

import host.Settings;

/** The PBX's release: the setting starface.version. */
public final class StarfaceReleaseInfo {
    private StarfaceReleaseInfo() {
    }

    public static String getVersion() {
        return Settings.get("starface.version");
    }
}
