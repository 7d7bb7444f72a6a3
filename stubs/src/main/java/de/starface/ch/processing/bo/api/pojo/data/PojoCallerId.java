// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.bo.api.pojo.data;

/** The caller id (display name) shown for a side of a call. */
public class PojoCallerId {
    private volatile String callerName = "";

    public String getCallerName() {
        return callerName;
    }

    public void setCallerName(String callerName) {
        this.callerName = callerName;
    }
}
