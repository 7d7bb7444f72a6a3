package com.obmelix.starface.appointmentchecker;

/**
 * The appointments of a user could not be read.
 */
public class AppointmentCheckerUserNotReadableException extends Exception {

    public AppointmentCheckerUserNotReadableException(String message) {
        super(message);
    }

    public AppointmentCheckerUserNotReadableException(String message, Throwable cause) {
        super(message, cause);
    }
}
