package com.obmelix.starface.appointmentchecker;

import java.util.EnumMap;
import java.util.Map;

/**
 * Knows what to do for each appointment status (the module's settings) and makes the actions for
 * it. One instance serves all runs; CheckAppointments sets it anew on every run.
 */
public final class ActionFactory {

    /**
     * What an appointment of a status does to its owner's phone.
     */
    public enum DefaultAction {
        NONE("keine Aktion"),
        DND("Nicht stören"),
        REDIRECTION("Umleitung");

        private final String label;

        DefaultAction(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    private static final ActionFactory INSTANCE = new ActionFactory();

    private final Map<AppointmentStatus, DefaultAction> defaultActions = new EnumMap<>(AppointmentStatus.class);
    private boolean statusNeeded;
    private boolean statusMessageNeeded;
    private String defaultStatustext = "";

    private ActionFactory() {
        for (AppointmentStatus status : AppointmentStatus.values()) {
            defaultActions.put(status, DefaultAction.NONE);
        }
    }

    public static ActionFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Each value is a DefaultAction name; an unset one means NONE.
     *
     * @throws IllegalArgumentException for any other name
     */
    public synchronized void setDefaultActions(String free, String busy, String oof, String tentative) {
        defaultActions.put(AppointmentStatus.FREE, parse(free));
        defaultActions.put(AppointmentStatus.BUSY, parse(busy));
        defaultActions.put(AppointmentStatus.UNAVAILABLE, parse(oof));
        defaultActions.put(AppointmentStatus.TENTATIVE, parse(tentative));
    }

    private static DefaultAction parse(String action) {
        return action == null || action.isEmpty() ? DefaultAction.NONE : DefaultAction.valueOf(action);
    }

    public synchronized DefaultAction getDefaultAction(AppointmentStatus status) {
        return defaultActions.get(status);
    }

    public synchronized void setStatusNeeded(boolean statusNeeded) {
        this.statusNeeded = statusNeeded;
    }

    public synchronized boolean isStatusNeeded() {
        return statusNeeded;
    }

    public synchronized void setStatusMessageNeeded(boolean statusMessageNeeded) {
        this.statusMessageNeeded = statusMessageNeeded;
    }

    public synchronized boolean isStatusMessageNeeded() {
        return statusMessageNeeded;
    }

    /**
     * The status message for a user without a current appointment; unset means empty.
     */
    public synchronized void setDefaultStatustext(String defaultStatustext) {
        this.defaultStatustext = defaultStatustext == null ? "" : defaultStatustext;
    }

    public synchronized String getDefaultStatustext() {
        return defaultStatustext;
    }

    /**
     * Switches a default action on; null for NONE.
     */
    public Action createActivation(DefaultAction action) {
        switch (action) {
            case DND: return new Action(Action.Type.DND_ON, null);
            case REDIRECTION: return new Action(Action.Type.REDIRECTION_ON, null);
            default: return null;
        }
    }

    /**
     * Switches a default action off; null for NONE.
     */
    public Action createDeactivation(DefaultAction action) {
        switch (action) {
            case DND: return new Action(Action.Type.DND_OFF, null);
            case REDIRECTION: return new Action(Action.Type.REDIRECTION_OFF, null);
            default: return null;
        }
    }

    public Action createStatus(AppointmentStatus status) {
        return new Action(Action.Type.STATUS, status.name());
    }

    public Action createStatusMessage(String message) {
        return new Action(Action.Type.STATUS_MESSAGE, message);
    }
}
