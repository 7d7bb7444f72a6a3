/*
 * Holds one calendar appointment, with the id and status checked at construction and the fields
 * fixed from then on.
 */
package com.obmelix.starface.appointmentchecker;

/**
 * One appointment of a user's calendar.
 */
public class Appointment {

    private final String id;
    private final String subject;
    private final AppointmentStatus status;

    /**
     * @throws IllegalArgumentException without id or status. A missing subject becomes empty.
     */
    public Appointment(String id, String subject, AppointmentStatus status) {
        // An empty id is rejected the same way as a null one.
        if (id == null || id.isEmpty()) {
            throw new IllegalArgumentException("Appointment without id");
        }
        if (status == null) {
            throw new IllegalArgumentException("Appointment " + id + " without status");
        }
        this.id = id;
        // Callers such as the status message logic can rely on the subject never being null.
        this.subject = subject == null ? "" : subject;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public AppointmentStatus getStatus() {
        return status;
    }
}
