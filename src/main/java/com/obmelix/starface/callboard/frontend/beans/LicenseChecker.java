package com.obmelix.starface.callboard.frontend.beans;

import com.obmelix.starface.callboard.backend.BackendManager;
import com.obmelix.starface.callboard.backend.exceptions.LicenseException;
import com.obmelix.starface.gmw.liveview.Config;

/**
 * Checks the licence of the config (the licensed users) against the agents of the configured
 * queues before apps are loaded, added or refreshed. An exceeded licence stops the action with a
 * LicenseException, which the web app shows on its licence page (web.xml).
 */
public final class LicenseChecker {

    private static final LicenseChecker instance = new LicenseChecker();

    public static LicenseChecker getInstance() {
        return instance;
    }

    private LicenseChecker() {
    }

    public void checkLicense() {
        int licensedUsers = Config.getInstance().getLicensedUsers();
        int agents = BackendManager.getInstance().getAgents().size();
        if (agents > licensedUsers) {
            throw new LicenseException("Licence exceeded: " + agents + " agents, " + licensedUsers + " licensed users.");
        }
    }
}
