// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.routing.bo.api;

/** The PBX could not do what was asked with a call. */
public class CallRoutingException extends RuntimeException {
    public CallRoutingException(String message) {
        super(message);
    }
}
