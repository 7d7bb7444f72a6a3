/*
 * A pair of optional boolean elements, mail then notify, that ReturnNotification holds once per
 * event.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReturnNotificationOptions", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "mail",
    "notify"
})
public class ReturnNotificationOptions {

    // The schema default 0 is xs:boolean false, but it is only annotation metadata. The getter
    // hands back the raw field, so it returns null, not false, when the element was never read or
    // set.
    @XmlElement(defaultValue = "0")
    protected Boolean mail;
    @XmlElement(defaultValue = "0")
    protected Boolean notify;

	public Boolean isMail() {
        return mail;
    }

	public void setMail(Boolean value) {
        this.mail = value;
    }

	public Boolean isNotify() {
        return notify;
    }

	public void setNotify(Boolean value) {
        this.notify = value;
    }

}
