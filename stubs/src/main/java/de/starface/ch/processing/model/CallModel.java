// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.model;

/** The PBX's model of the running calls. */
public class CallModel {
    private final CallContextMapper callContextMapper = new CallContextMapper();

    public CallContextMapper getCallContextMapper() {
        return callContextMapper;
    }
}
