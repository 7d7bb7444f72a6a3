// Stand-in for the PBX host (module runtime); see README.
package com.oflux.interfaces.groupware.exceptions;

/** A groupware server could not be reached or read. */
public class GroupwareException extends Exception {

    private static final long serialVersionUID = 1L;

    public GroupwareException(String message) {
        super(message);
    }

    public GroupwareException(Throwable cause) {
        super(cause);
    }

    public GroupwareException(String message, Throwable cause) {
        super(message, cause);
    }
}
