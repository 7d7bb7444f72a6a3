// Stand-in for the PBX host (module runtime); see README.
package de.starface.domainobjects.enums;

/** Where a call forward leads. */
public enum ForwardTarget {
    CALLNUMBER, VOICEMAILBOX
}
