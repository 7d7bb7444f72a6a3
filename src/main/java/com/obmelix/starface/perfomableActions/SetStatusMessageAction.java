/*
 * Logs the quoted message, then passes it unchanged as the status message for the user's account
 * id through UserStatusBusinessObject.
 */
package com.obmelix.starface.perfomableActions;

import com.obmelix.starface.appointmentchecker.AppointmentUser;

import de.starface.bo.UserStatusBusinessObject;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

/**
 * Shows the subject of the user's appointment (the default text without one) as status message.
 */
public class SetStatusMessageAction implements PerformableAction {

    /**
     * Fixed per instance; the factory builds it from the action's value, so one object always
     * writes the same text.
     */
    private final String message;

    public SetStatusMessageAction(String message) {
        this.message = message;
    }

    @Override
    public void perform(AppointmentUser user, IRuntimeEnvironment context) {
        context.getLog().info("Setting status message '" + message + "' for " + user.getName());
        context.provider().fetch(UserStatusBusinessObject.class).setStatusMessage(user.getAccountId(), message);
    }
}
