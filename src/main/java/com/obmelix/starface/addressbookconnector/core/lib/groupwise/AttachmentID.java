package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java-Klasse für AttachmentID.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttachmentID", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "value"
})
public class AttachmentID {

    // Text content of the element. With an XmlValue field, the type may carry attributes but no
    // child elements.
    @XmlValue
    protected String value;
    // Written as an attribute. It is Boolean rather than boolean, so null leaves the attribute out
    // instead of writing false.
    @XmlAttribute(name = "itemReference")
    protected Boolean itemReference;

    /**
     * Ruft den Wert der value-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * Legt den Wert der value-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Ruft den Wert der itemReference-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isItemReference() {
        // Returns Boolean, so callers must handle null when the attribute was absent.
        return itemReference;
    }

    /**
     * Legt den Wert der itemReference-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setItemReference(Boolean value) {
        this.itemReference = value;
    }

}
