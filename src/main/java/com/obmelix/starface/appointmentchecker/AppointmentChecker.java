package com.obmelix.starface.appointmentchecker;

import java.util.List;

/**
 * Source of the appointments a user has at the moment.
 */
public interface AppointmentChecker {

    /**
     * The appointments of the calendar with this e-mail address that are current now; null or an
     * empty list when there are none.
     */
    List<Appointment> getCurrentAppointments(String email) throws AppointmentCheckerUserNotReadableException;
}
