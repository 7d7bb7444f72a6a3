/*
 * Unchecked exception that needs no throws clause; each of the four constructors forwards the
 * given message, cause or both to RuntimeException.
 */
package com.obmelix.starface.callboard.backend.exceptions;

public class StarfaceRpcException extends RuntimeException {

    private static final long serialVersionUID = 8488184911669171923L;

    public StarfaceRpcException() {
        super();
    }

    public StarfaceRpcException(Throwable t) {
        super(t);
    }

    public StarfaceRpcException(String msg) {
        super(msg);
    }

    public StarfaceRpcException(String msg, Throwable t) {
        super(msg, t);
    }

}
