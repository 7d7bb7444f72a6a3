// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.ami.impl;

import org.asteriskjava.manager.DefaultManagerConnection;
import org.asteriskjava.manager.ManagerConnection;

/**
 * The host's connection to the Asterisk manager interface. No Asterisk runs here: the connection
 * (localhost, the default port) is never logged in, so its listeners get no manager events.
 */
public class AmiEventConnectionService {
    private final ManagerConnection connection = new DefaultManagerConnection();

    public ManagerConnection getManagerConenction() {
        return connection;
    }
}
