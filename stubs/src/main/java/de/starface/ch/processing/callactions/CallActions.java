// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.callactions;

import java.util.UUID;

import de.starface.ch.routing.bo.impl.CallRoutingServiceImpl;
import host.HostProvider;

/** What can be done with a running call: here, recording a leg of it (through the call routing). */
public class CallActions {

    public void startMonitor(UUID callLegId, String fileName, String format, String options) {
        HostProvider.INSTANCE.fetch(CallRoutingServiceImpl.class).startMonitor(callLegId, fileName, format, options);
    }
}
