/*
 * A single shared instance maps each Action type to a PerformableAction; status and status-message
 * actions take the action's value as their text.
 */
package com.obmelix.starface.perfomableActions;

import com.obmelix.starface.appointmentchecker.Action;

/**
 * Turns an action into what carries it out.
 */
public final class PerformableActionFactory {

    private static final PerformableActionFactory INSTANCE = new PerformableActionFactory();

    private PerformableActionFactory() {
    }

    public static PerformableActionFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Each call builds a new action object, and a type without a case throws
     * IllegalArgumentException that names the action.
     */
    public PerformableAction getPerformableAction(Action action) {
        switch (action.getType()) {
            case DND_ON: return new DndAction(true);
            case DND_OFF: return new DndAction(false);
            case REDIRECTION_ON: return new RedirectExtAlwaysOnAction();
            case REDIRECTION_OFF: return new RedirectExtAlwaysOffAction();
            case STATUS: return new SetStatusAction(action.getValue());
            case STATUS_MESSAGE: return new SetStatusMessageAction(action.getValue());
            default: throw new IllegalArgumentException("Unknown action " + action);
        }
    }
}
