package com.obmelix.starface.callboard.frontend.beans;

import com.obmelix.starface.callboard.backend.BackendManager;
import com.obmelix.starface.gmw.liveview.Config;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Checks the licence of the config (the licensed users) against the agents of the configured
 * queues before apps are loaded or added. An exceeded licence is logged when it is first found; the
 * live data then shows no agents (see LiveData).
 */
public final class LicenseChecker {

    private static final LicenseChecker instance = new LicenseChecker();

    public static LicenseChecker getInstance() {
        return instance;
    }

    private final Logger log = LoggerFactory.getLogger(getClass());
    private volatile boolean licenseValid = true;

    private LicenseChecker() {
    }

    public void checkLicense() {
        int licensedUsers = Config.getInstance().getLicensedUsers();
        int agents = BackendManager.getInstance().getAgents().size();
        boolean wasValid = licenseValid;
        licenseValid = agents <= licensedUsers;
        if (wasValid && !licenseValid) {
            log.warn("Licence exceeded: " + agents + " agents, " + licensedUsers + " licensed users. No agents are shown.");
        }
    }

    /**
     * The result of the last check.
     */
    public boolean isLicenseValid() {
        return licenseValid;
    }
}
