package com.obmelix.starface.appointmentchecker;

/**
 * How an appointment blocks its owner's time.
 */
public enum AppointmentStatus {
    FREE,
    BUSY,
    UNAVAILABLE,
    TENTATIVE
}
