// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.bo.api.pojo.data;

/** The call a call-handling function runs in. */
public class PojoCall {
    private PojoCallLeg caller = new PojoCallLeg();

    public PojoCallLeg getCaller() {
        return caller;
    }
}
