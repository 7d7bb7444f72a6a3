// Stand-in for the PBX host (module runtime); see README.
package de.starface.integration.uci.java.v30.values;

/** When a redirect applies (forward.forwardcase Always, Busy, Timeout). */
public enum RedirectSettingType {
    ALWAYS, BUSY, TIMEOUT
}
