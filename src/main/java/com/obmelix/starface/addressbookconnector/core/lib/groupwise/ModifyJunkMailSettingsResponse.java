/*
 * Binds the modifyJunkMailSettingsResponse root element, whose only child is the status returned
 * for the junk-mail settings change.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "status"
})
@XmlRootElement(name = "modifyJunkMailSettingsResponse")
public class ModifyJunkMailSettingsResponse {

    // Declared required; the accessors neither check nor default it, so a missing element reads as
    // null.
    @XmlElement(required = true)
    protected Status status;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

}
