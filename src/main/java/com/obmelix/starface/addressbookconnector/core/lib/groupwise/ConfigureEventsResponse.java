package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "status"
})
@XmlRootElement(name = "configureEventsResponse", namespace = "http://schemas.novell.com/2005/01/GroupWise/events")
public class ConfigureEventsResponse {

    // Required by the schema but not validated on unmarshal, so a response without it leaves
    // status null.
    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/events", required = true)
    protected Status status;

    /**
     * Ruft den Wert der status-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Status }
     *     
     */
    public Status getStatus() {
        // Can be null, so callers must check before reading the code.
        return status;
    }

    /**
     * Legt den Wert der status-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Status }
     *     
     */
    public void setStatus(Status value) {
        // Null here produces a response without the required status element.
        this.status = value;
    }

}
