// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.model.enums;

/** The state of a call in the PBX's call processing. */
public enum CallState {
    CONNECTED, PARKED
}
