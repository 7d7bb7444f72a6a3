// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.model.enums;

/** Which record of a call an event is about: the master record, or a slave record of one leg. */
public enum CallType {
    MASTER, SLAVE
}
