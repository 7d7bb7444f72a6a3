// Stand-in for the PBX host (module runtime); see README.
package de.starface.bo.callhandling.actions;

import java.util.Arrays;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** Hands an application command to Asterisk for a channel; no Asterisk runs here, so it is logged. */
public class ModuleBusinessObject {
    private static final Log LOG = LogFactory.getLog(ModuleBusinessObject.class);

    public void executeAsteriskApplicationCommand(UUID channelId, String command, String[] parameters) {
        LOG.info("Asterisk " + command + Arrays.toString(parameters) + " on channel " + channelId);
    }

    public void executeAsteriskApplicationCommand(String channelName, String command, String[] parameters) {
        LOG.info("Asterisk " + command + Arrays.toString(parameters) + " on channel " + channelName);
    }
}
