// Stand-in for the PBX host (module runtime); see README.
package de.starface.core.asterisk.config;

import host.Settings;

/** The PBX's dialing settings (pbx.amt, pbx.country.code, pbx.local.area.code in the host settings). */
public class StarfaceSettingsCache {

    /** The digit that opens an outside line. */
    public int getAMT() {
        return Integer.parseInt(Settings.get("pbx.amt"));
    }

    /** The international prefix of the PBX's country, e.g. 0049. */
    public String getCountryAreaCode() {
        return Settings.get("pbx.country.code");
    }

    /** The PBX's local area code without its leading 0, e.g. 30. */
    public String getLocalAreaCode() {
        return Settings.get("pbx.local.area.code");
    }
}
