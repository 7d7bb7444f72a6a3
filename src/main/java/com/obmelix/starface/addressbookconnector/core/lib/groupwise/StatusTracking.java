/*
 * Binds an element whose text content is a StatusTrackingOptions value and whose optional
 * autoDelete attribute is a flag.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatusTracking", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "value"
})
public class StatusTracking {

    // @XmlValue makes the enum the element's character content, so the type has no child elements
    // and propOrder lists only this field.
    @XmlValue
    protected StatusTrackingOptions value;
    @XmlAttribute(name = "autoDelete")
    protected Boolean autoDelete;

    public StatusTrackingOptions getValue() {
        return value;
    }

    public void setValue(StatusTrackingOptions value) {
        this.value = value;
    }

    // An absent attribute leaves the field null, and this getter then reports false. Calling
    // setAutoDelete(null) restores that absent state.
    public boolean isAutoDelete() {
        if (autoDelete == null) {
            return false;
        } else {
            return autoDelete;
        }
    }

    public void setAutoDelete(Boolean value) {
        this.autoDelete = value;
    }

}
