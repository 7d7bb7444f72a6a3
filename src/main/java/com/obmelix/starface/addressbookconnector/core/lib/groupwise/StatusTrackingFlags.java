/*
 * Holds five optional boolean flags, bound by JAXB as child elements in the order delivered,
 * hostDeleted, deleted, opened, full.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatusTrackingFlags", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "delivered",
    "hostDeleted",
    "deleted",
    "opened",
    "full"
})
public class StatusTrackingFlags {

    // Each flag is a boxed Boolean, so null means the element was absent. Callers must check for
    // null before using a result in a condition, since unboxing null throws NullPointerException.
    protected Boolean delivered;
    protected Boolean hostDeleted;
    protected Boolean deleted;
    protected Boolean opened;
    protected Boolean full;

    // Returns the raw field with no default, unlike StatusTracking.isAutoDelete, which turns null
    // into false.
    public Boolean isDelivered() {
        return delivered;
    }

    public void setDelivered(Boolean value) {
        this.delivered = value;
    }

    public Boolean isHostDeleted() {
        return hostDeleted;
    }

    public void setHostDeleted(Boolean value) {
        this.hostDeleted = value;
    }

    public Boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean value) {
        this.deleted = value;
    }

    public Boolean isOpened() {
        return opened;
    }

    public void setOpened(Boolean value) {
        this.opened = value;
    }

    public Boolean isFull() {
        return full;
    }

    public void setFull(Boolean value) {
        this.full = value;
    }

}
