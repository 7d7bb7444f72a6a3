// Stand-in for the PBX host (module runtime); see README.
package de.starface.integration.uci.java.v30.exceptions;

/** A request to the host's user interface failed. */
public class UciException extends Exception {
    public UciException(String message) {
        super(message);
    }
}
