/*
 * Checked exception, so throwing methods must declare it and callers must handle it; each
 * constructor passes its optional message and cause straight to Exception.
 */
package com.obmelix.starface.callboard.backend.exceptions;

public class CdrDataIntegrityException extends Exception {

    private static final long serialVersionUID = 8115767833215301576L;

    public CdrDataIntegrityException() {}

    public CdrDataIntegrityException(String message) {
        super(message);
    }

    public CdrDataIntegrityException(Throwable cause) {
        super(cause);
    }

    public CdrDataIntegrityException(String message, Throwable cause) {
        super(message, cause);
    }

}
