/*
 * Event base that records only the PBX it came from. Subclasses such as AccountRelatedEvent add
 * more context, and toString prints the class name with the PBX.
 */
package com.obmelix.oci.events;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.obmelix.oci.models.devices.PBX;

@JsonSubTypes({
    @JsonSubTypes.Type(value = AccountRelatedEvent.class, name = "AccountRelatedEvent")
})
public class PBXRelatedEvent implements OciEvent {
    protected PBX pbx;

    public PBXRelatedEvent() {}

    public PBXRelatedEvent(PBX pbx) {
        this.pbx = pbx;
    }

    public PBX getPBX() {
        return pbx;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(pbx:" + pbx + ")";
    }
}
