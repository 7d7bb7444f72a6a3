// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.config.wire.forms;

import java.util.List;

/** One line (wire) of the PBX: name, connection type and state, and its numbers. */
public class WireUnitBean {
    private final String wireName;
    private final String connectionType;
    private final String connectionState;
    private final boolean starfaceConnect;
    private final List<String> numbers;

    public WireUnitBean(String wireName, String connectionType, String connectionState, boolean starfaceConnect,
            List<String> numbers) {
        this.wireName = wireName;
        this.connectionType = connectionType;
        this.connectionState = connectionState;
        this.starfaceConnect = starfaceConnect;
        this.numbers = numbers;
    }

    public String getWireName() {
        return wireName;
    }

    public String getConnectionType() {
        return connectionType;
    }

    /** "on" while the line is connected. */
    public String getConnectionState() {
        return connectionState;
    }

    /** Whether it is a line of the PBX maker's own connect service. */
    public boolean isStarfaceConnect() {
        return starfaceConnect;
    }

    public List<String> getNumbers() {
        return numbers;
    }
}
