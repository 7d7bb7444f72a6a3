/*
 * Forms the modifyItemRequest root element for changing one item, with the same id, notification
 * and updates children as ModifyItem plus an optional recurrenceAllInstances value placed last.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "id",
    "notification",
    "updates",
    "recurrenceAllInstances"
})
@XmlRootElement(name = "modifyItemRequest")
public class ModifyItemRequest {

    @XmlElement(required = true)
    protected String id;
    protected SharedFolderNotification notification;
    @XmlElement(required = true)
    protected ItemChanges updates;
    // The schema type is unsignedInt, whose range of 0 to 4294967295 exceeds int, so a Long holds
    // it; null leaves the element out.
    @XmlSchemaType(name = "unsignedInt")
    protected Long recurrenceAllInstances;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public SharedFolderNotification getNotification() {
        return notification;
    }

    public void setNotification(SharedFolderNotification value) {
        this.notification = value;
    }

    public ItemChanges getUpdates() {
        return updates;
    }

    public void setUpdates(ItemChanges value) {
        this.updates = value;
    }

    // Returns null when the element was absent; nothing here checks that a set value is
    // nonnegative or within the unsigned 32-bit range.
    public Long getRecurrenceAllInstances() {
        return recurrenceAllInstances;
    }

    public void setRecurrenceAllInstances(Long value) {
        this.recurrenceAllInstances = value;
    }

}
