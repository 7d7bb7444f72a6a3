package com.obmelix.starface.appointmentchecker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A user whose calendar is checked, with the state the last run left: which default action is
 * switched on, which status and status message are set, and the last conflict reported.
 */
public class AppointmentUser {

    /**
     * The current appointments ask for different default actions.
     */
    public static class AppointmentConflictException extends Exception {
        public AppointmentConflictException(String message) {
            super(message);
        }
    }

    /**
     * What a run leaves for the next one.
     */
    public static final class Memento implements Serializable {
        private final String appointmentId;
        private final ActionFactory.DefaultAction appliedAction;
        private final AppointmentStatus status;
        private final String statusMessage;
        private final ActionConflict conflict;

        private Memento(AppointmentUser user) {
            this.appointmentId = user.appointmentId;
            this.appliedAction = user.appliedAction;
            this.status = user.status;
            this.statusMessage = user.statusMessage;
            this.conflict = user.conflict;
        }
    }

    private final String name;
    private final int accountId;
    private final String emailAddress;

    /** The appointment that sets status and message; null without one. */
    private String appointmentId;
    private ActionFactory.DefaultAction appliedAction = ActionFactory.DefaultAction.NONE;
    private AppointmentStatus status = AppointmentStatus.FREE;
    /** null until a run has set one: the user counts as having the default text. */
    private String statusMessage;
    private ActionConflict conflict;

    public AppointmentUser(String name, int accountId, String emailAddress) {
        this.name = name;
        this.accountId = accountId;
        this.emailAddress = emailAddress;
    }

    public String getName() {
        return name;
    }

    public int getAccountId() {
        return accountId;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public ActionConflict getConflict() {
        return conflict;
    }

    public void setConflict(ActionConflict conflict) {
        this.conflict = conflict;
    }

    public Memento saveToMemento() {
        return new Memento(this);
    }

    /**
     * Takes over the state of an earlier run; null (no earlier run) leaves the user without
     * appointment.
     */
    public void restoreFromMemento(Memento memento) {
        if (memento == null) {
            return;
        }
        appointmentId = memento.appointmentId;
        appliedAction = memento.appliedAction;
        status = memento.status;
        statusMessage = memento.statusMessage;
        conflict = memento.conflict;
    }

    /**
     * Takes the current appointments (null for none) as the user's new state and returns the
     * actions that lead there from the last one, in order: the old default action off, the new
     * one on, then status and status message where the factory asks for them. The appointment of
     * the strongest status (out of office, busy, tentative, free) gives status and message; none
     * gives FREE and the default text. With force, the new default action, status and message are
     * set even when unchanged.
     *
     * @throws AppointmentConflictException when two appointments ask for different default
     *                                      actions; the state stays as it was
     */
    public List<Action> digestNewAppointments(List<Appointment> appointments, boolean force)
            throws AppointmentConflictException {
        ActionFactory factory = ActionFactory.getInstance();
        List<Appointment> current = appointments == null ? Collections.emptyList() : appointments;

        Appointment leading = null;
        Appointment actionSource = null;
        ActionFactory.DefaultAction newAction = ActionFactory.DefaultAction.NONE;
        for (Appointment appointment : current) {
            ActionFactory.DefaultAction action = factory.getDefaultAction(appointment.getStatus());
            if (action != ActionFactory.DefaultAction.NONE) {
                if (actionSource != null && action != newAction) {
                    throw new AppointmentConflictException("Termin \"" + actionSource.getSubject() + "\" verlangt "
                            + newAction.getLabel() + ", Termin \"" + appointment.getSubject() + "\" verlangt "
                            + action.getLabel());
                }
                newAction = action;
                actionSource = appointment;
            }
            if (leading == null || rank(appointment.getStatus()) > rank(leading.getStatus())) {
                leading = appointment;
            }
        }
        AppointmentStatus newStatus = leading == null ? AppointmentStatus.FREE : leading.getStatus();
        String newMessage = leading == null ? factory.getDefaultStatustext() : leading.getSubject();
        String oldMessage = statusMessage == null ? factory.getDefaultStatustext() : statusMessage;

        List<Action> actions = new ArrayList<>();
        if (newAction != appliedAction) {
            addIfAny(actions, factory.createDeactivation(appliedAction));
            addIfAny(actions, factory.createActivation(newAction));
        } else if (force) {
            addIfAny(actions, factory.createActivation(newAction));
        }
        if (factory.isStatusNeeded() && (force || newStatus != status)) {
            actions.add(factory.createStatus(newStatus));
        }
        if (factory.isStatusMessageNeeded() && (force || !Objects.equals(newMessage, oldMessage))) {
            actions.add(factory.createStatusMessage(newMessage));
        }

        appointmentId = leading == null ? null : leading.getId();
        appliedAction = newAction;
        status = newStatus;
        statusMessage = newMessage;
        conflict = null;
        return actions;
    }

    private static void addIfAny(List<Action> actions, Action action) {
        if (action != null) {
            actions.add(action);
        }
    }

    private static int rank(AppointmentStatus status) {
        switch (status) {
            case UNAVAILABLE: return 3;
            case BUSY: return 2;
            case TENTATIVE: return 1;
            default: return 0;
        }
    }
}
