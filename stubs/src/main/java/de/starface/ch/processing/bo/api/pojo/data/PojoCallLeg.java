// Stand-in for the PBX host (module runtime); see README.
package de.starface.ch.processing.bo.api.pojo.data;

import java.util.UUID;

/** One leg (channel) of a call. */
public class PojoCallLeg {
    private UUID callLegId = UUID.randomUUID();

    public UUID getCallLegId() {
        return callLegId;
    }
}
