package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Own elements follow those inherited from Item, in this order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WebAccessSettings", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "timezone",
    "timezoneId",
    "timezoneMatches",
    "language",
    "general"
})
public class WebAccessSettings
    extends Item
{

    // byte[] fields bind to base64Binary: the XML holds base64 text, and these fields hold the
    // decoded bytes. They are null when absent.
    protected byte[] timezone;
    // Boxed, so it is null when the element is absent.
    protected Integer timezoneId;
    protected byte[] timezoneMatches;
    // Whitespace is collapsed when read, so "  en   US " becomes "en US". The schema type is
    // language.
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "language")
    protected String language;
    protected byte[] general;

    /**
     * Gets the value of the timezone property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getTimezone() {
        // Returns the stored array itself, so changes made to it alter this object.
        return timezone;
    }

    /**
     * Sets the value of the timezone property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setTimezone(byte[] value) {
        this.timezone = value;
    }

    /**
     * Gets the value of the timezoneId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTimezoneId() {
        return timezoneId;
    }

    /**
     * Sets the value of the timezoneId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTimezoneId(Integer value) {
        this.timezoneId = value;
    }

    /**
     * Gets the value of the timezoneMatches property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getTimezoneMatches() {
        return timezoneMatches;
    }

    /**
     * Sets the value of the timezoneMatches property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setTimezoneMatches(byte[] value) {
        this.timezoneMatches = value;
    }

    /**
     * Gets the value of the language property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Sets the value of the language property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLanguage(String value) {
        this.language = value;
    }

    /**
     * Gets the value of the general property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getGeneral() {
        return general;
    }

    /**
     * Sets the value of the general property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setGeneral(byte[] value) {
        this.general = value;
    }

}
