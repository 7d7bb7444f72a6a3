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
    "cursor",
    "status"
})
@XmlRootElement(name = "createCursorResponse")
public class CreateCursorResponse {

    // A wrapper type, so it is null when the response has no cursor element. Unboxing it without a
    // check can throw NullPointerException.
    protected Integer cursor;
    // Required in the schema only. Without validation it can still be null.
    @XmlElement(required = true)
    protected Status status;

    /**
     * Ruft den Wert der cursor-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCursor() {
        // Null when the server returned no cursor. Check the status before using it.
        return cursor;
    }

    /**
     * Legt den Wert der cursor-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCursor(Integer value) {
        this.cursor = value;
    }

    /**
     * Ruft den Wert der status-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Status }
     *     
     */
    public Status getStatus() {
        // Can be null if the element was missing from the response.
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
        // Setting null leaves the marshalled response without its required status element.
        this.status = value;
    }

}
