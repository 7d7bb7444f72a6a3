/*
 * Groups one ReturnNotificationOptions object per event (opened, deleted, accepted, declined,
 * completed), bound by JAXB in that element order. Each event is independent: a null field means
 * no element is written for that event. The getters return the very object that was set, so
 * callers share it and can mutate it.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReturnNotification", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "opened",
    "deleted",
    "accepted",
    "declined",
    "completed"
})
public class ReturnNotification {

    // Every sibling field has the same type, so one options object could be set for several
    // events. A later change to that object would then show up under all of them.
    protected ReturnNotificationOptions opened;
    protected ReturnNotificationOptions deleted;
    protected ReturnNotificationOptions accepted;
    protected ReturnNotificationOptions declined;
    protected ReturnNotificationOptions completed;

	public ReturnNotificationOptions getOpened() {
        return opened;
    }

	public void setOpened(ReturnNotificationOptions value) {
        this.opened = value;
    }

	public ReturnNotificationOptions getDeleted() {
        return deleted;
    }

	public void setDeleted(ReturnNotificationOptions value) {
        this.deleted = value;
    }

	public ReturnNotificationOptions getAccepted() {
        return accepted;
    }

	public void setAccepted(ReturnNotificationOptions value) {
        this.accepted = value;
    }

	public ReturnNotificationOptions getDeclined() {
        return declined;
    }

	public void setDeclined(ReturnNotificationOptions value) {
        this.declined = value;
    }

	public ReturnNotificationOptions getCompleted() {
        return completed;
    }

	public void setCompleted(ReturnNotificationOptions value) {
        this.completed = value;
    }

}
