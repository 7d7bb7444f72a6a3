package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The root and its child element both name the events namespace explicitly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "key"
})
@XmlRootElement(name = "getEventConfigurationRequest", namespace = "http://schemas.novell.com/2005/01/GroupWise/events")
public class GetEventConfigurationRequest {

    // Without this namespace the element would take the package default instead, so a new field
    // needs the same attribute. A null key is omitted.
    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/events")
    protected String key;

    /**
     * Gets the value of the key property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets the value of the key property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setKey(String value) {
        this.key = value;
    }

}
