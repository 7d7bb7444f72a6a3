// Stand-in for the PBX host (module runtime); see README.
package de.starface.integration.uci.java.v30.types;

import de.starface.integration.uci.java.v30.values.RedirectSettingType;

/** A redirect of a called number (a row of table forward). */
public class RedirectSetting {
    private final int id;
    private final RedirectSettingType type;
    private final String calledNumber;
    private String destination;
    private boolean enabled;

    public RedirectSetting(int id, RedirectSettingType type, String calledNumber, String destination, boolean enabled) {
        this.id = id;
        this.type = type;
        this.calledNumber = calledNumber;
        this.destination = destination;
        this.enabled = enabled;
    }

    public int getId() {
        return id;
    }

    public RedirectSettingType getType() {
        return type;
    }

    public String getCalledNumber() {
        return calledNumber;
    }

    public String getDestination() {
        return destination;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return type + " " + calledNumber + " -> " + destination + (enabled ? " (on)" : " (off)");
    }
}
