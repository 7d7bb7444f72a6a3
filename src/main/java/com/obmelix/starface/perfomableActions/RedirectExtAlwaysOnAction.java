package com.obmelix.starface.perfomableActions;

import com.obmelix.starface.appointmentchecker.AppointmentUser;

import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

/**
 * Switches the 'always' redirect of the user's first external number on.
 */
public class RedirectExtAlwaysOnAction extends RedirectExtAlwaysAbstractAction implements PerformableAction {

    @Override
    public void perform(AppointmentUser user, IRuntimeEnvironment context) {
        performImpl(user, context, true);
    }
}
