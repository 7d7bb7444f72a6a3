/*
 * Holds two optional boolean flags, alarm and notification, bound by JAXB as child elements in
 * that order.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Subscribe", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "alarm",
    "notification"
})
public class Subscribe {

    // Boxed, so null means the element is absent; isAlarm and isNotification then return null
    // rather than false.
    protected Boolean alarm;
    protected Boolean notification;

    public Boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(Boolean value) {
        this.alarm = value;
    }

    public Boolean isNotification() {
        return notification;
    }

    public void setNotification(Boolean value) {
        this.notification = value;
    }

}
