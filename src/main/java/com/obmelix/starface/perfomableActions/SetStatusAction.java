/*
 * Logs, then passes the stored status string unchanged to the UserStatusBusinessObject for the
 * user's account id.
 */
package com.obmelix.starface.perfomableActions;

import com.obmelix.starface.appointmentchecker.AppointmentUser;

import de.starface.bo.UserStatusBusinessObject;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

/**
 * Shows the status of the user's appointment (FREE without one) as the user's status.
 */
public class SetStatusAction implements PerformableAction {

    /**
     * Set once by the constructor; the factory passes the action's value here.
     */
    private final String status;

    public SetStatusAction(String status) {
        this.status = status;
    }

    @Override
    public void perform(AppointmentUser user, IRuntimeEnvironment context) {
        context.getLog().info("Setting status " + status + " for " + user.getName());
        context.provider().fetch(UserStatusBusinessObject.class).setStatus(user.getAccountId(), status);
    }
}
