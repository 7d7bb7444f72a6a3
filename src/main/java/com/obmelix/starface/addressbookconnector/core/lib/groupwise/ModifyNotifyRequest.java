/*
 * Forms the modifyNotifyRequest root element from an id and a NotifyEntryChanges set of updates,
 * marshalled in that order as propOrder fixes.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "id",
    "updates"
})
@XmlRootElement(name = "modifyNotifyRequest")
public class ModifyNotifyRequest {

    // Both children are flagged required in the mapping, but neither setter rejects null, so a
    // caller must set both before marshalling.
    @XmlElement(required = true)
    protected String id;
    @XmlElement(required = true)
    protected NotifyEntryChanges updates;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public NotifyEntryChanges getUpdates() {
        return updates;
    }

    public void setUpdates(NotifyEntryChanges value) {
        this.updates = value;
    }

}
