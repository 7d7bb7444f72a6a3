/*
 * Describes one change to apply to an item: its id, an optional shared-folder notification and the
 * required updates, marshalled in that order.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModifyItem", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "id",
    "notification",
    "updates"
})
public class ModifyItem {

    // Both id and updates are flagged required, yet neither setter checks for null.
    @XmlElement(required = true)
    protected String id;
    // Has no XmlElement(required), so it is optional and left out of the XML when null.
    protected SharedFolderNotification notification;
    @XmlElement(required = true)
    protected ItemChanges updates;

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

}
