package com.obmelix.starface.addressbookconnector.core;

/**
 * Thrown when the inputs of a module function do not pass validation.
 */
public class ValidationException extends Exception {

    private static final long serialVersionUID = 1L;

    public ValidationException(String message) {
        super(message);
    }

    public ValidationException(Throwable cause) {
        super(cause);
    }
}
