/*
 * Logs the switch, then sets the DND state for the user's account id through the
 * PersonAndAccountHandler fetched from the runtime provider.
 */
package com.obmelix.starface.perfomableActions;

import com.obmelix.starface.appointmentchecker.AppointmentUser;

import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.persistence.connector.PersonAndAccountHandler;

/**
 * Switches do-not-disturb of the user's account on or off.
 */
public class DndAction implements PerformableAction {

    /**
     * true switches DND on and false switches it off; the same flag also picks the verb in the log
     * line.
     */
    private final boolean activate;

    public DndAction(boolean activate) {
        this.activate = activate;
    }

    @Override
    public void perform(AppointmentUser user, IRuntimeEnvironment context) {
        context.getLog().info((activate ? "Activating" : "Deactivating") + " DND for " + user.getName());
        context.provider().fetch(PersonAndAccountHandler.class).setDNDStateForAccountId(user.getAccountId(), activate);
    }
}
