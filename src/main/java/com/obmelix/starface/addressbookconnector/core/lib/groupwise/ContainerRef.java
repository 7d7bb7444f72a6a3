package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java-Klasse für ContainerRef complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContainerRef", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "value"
})
public class ContainerRef {

    // The element text is the container reference. Only attributes may sit beside an @XmlValue
    // field.
    @XmlValue
    protected String value;
    // An optional dateTime attribute, left out when null.
    @XmlAttribute(name = "deleted")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar deleted;
    // xsd:unsignedInt goes up to 4294967295, which is beyond int's limit of 2147483647, so a Long
    // is used. Values above that or below 0 fall outside the schema type, but nothing here checks
    // them.
    @XmlAttribute(name = "sid")
    @XmlSchemaType(name = "unsignedInt")
    protected Long sid;

    /**
     * Ruft den Wert der value-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        // Null when the element had no text.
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
     * Ruft den Wert der deleted-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDeleted() {
        // Null when the deleted attribute is absent.
        return deleted;
    }

    /**
     * Legt den Wert der deleted-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDeleted(XMLGregorianCalendar value) {
        this.deleted = value;
    }

    /**
     * Ruft den Wert der sid-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getSid() {
        // Null when the sid attribute is absent, so unboxing it directly throws
        // NullPointerException.
        return sid;
    }

    /**
     * Legt den Wert der sid-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setSid(Long value) {
        this.sid = value;
    }

}
