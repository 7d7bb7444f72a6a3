// Stand-in for the PBX host (module runtime); see README.
package de.starface.integration.uci.java.v30.values;

/** How a call came to a user: directly, transferred (attended or blind) or by a call forward. */
public enum CallForwardType {
    NONE, TRANSFER, BLINDTRANSFER, CFI
}
