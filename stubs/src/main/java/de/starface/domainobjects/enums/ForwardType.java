// Stand-in for the PBX host (module runtime); see README.
package de.starface.domainobjects.enums;

/** When a call forward applies. */
public enum ForwardType {
    ALWAYS, BUSY, TIMEOUT
}
