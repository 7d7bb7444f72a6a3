package com.obmelix.starface.perfomableActions;

import com.obmelix.starface.appointmentchecker.AppointmentUser;

import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

/**
 * Carries out one action for a user on the PBX.
 */
public interface PerformableAction {

    void perform(AppointmentUser user, IRuntimeEnvironment context) throws Exception;
}
