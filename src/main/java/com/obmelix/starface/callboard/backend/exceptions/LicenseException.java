/*
 * Unchecked exception that needs no throws clause; its constructors forward the optional message
 * and cause unchanged to RuntimeException.
 */
package com.obmelix.starface.callboard.backend.exceptions;

public class LicenseException extends RuntimeException {

    private static final long serialVersionUID = 1250669544472581094L;

    public LicenseException() {
        super();
    }

    public LicenseException(String msg) {
        super(msg);
    }

    public LicenseException(Throwable t) {
        super(t);
    }

    public LicenseException(String msg, Throwable t) {
        super(msg, t);
    }

}
