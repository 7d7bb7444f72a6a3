/*
 * Checked exception, so any method throwing it must declare it and callers must catch or rethrow
 * it; constructors forward message and cause to Exception unchanged.
 */
package com.obmelix.starface.callboard.backend.exceptions;

public class HistoryDataIntegrityException extends Exception {

    private static final long serialVersionUID = -6499229233921598213L;

    public HistoryDataIntegrityException() {}

    public HistoryDataIntegrityException(String message) {
        super(message);
    }

    public HistoryDataIntegrityException(Throwable cause) {
        super(cause);
    }

    public HistoryDataIntegrityException(String message, Throwable cause) {
        super(message, cause);
    }

}
