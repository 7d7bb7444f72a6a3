// Stand-in for the PBX host (module runtime); see README.
package com.oflux.interfaces.groupware.exceptions;

/** One item of a groupware server could not be read. */
public class GroupwareItemParsingException extends GroupwareException {

    private static final long serialVersionUID = 1L;

    public GroupwareItemParsingException(String message) {
        super(message);
    }

    public GroupwareItemParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
