package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}timezones" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}status"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "timezones",
    "status"
})
@XmlRootElement(name = "getTimezoneListResponse")
public class GetTimezoneListResponse {

    // Optional, so this is null when the server sends no timezones element.
    protected TimezoneList timezones;
    // required is not enforced on reading unless a schema is set on the unmarshaller; status can
    // still be null.
    @XmlElement(required = true)
    protected Status status;

    /**
     * Gets the value of the timezones property.
     * 
     * @return
     *     possible object is
     *     {@link TimezoneList }
     *     
     */
    public TimezoneList getTimezones() {
        return timezones;
    }

    /**
     * Sets the value of the timezones property.
     * 
     * @param value
     *     allowed object is
     *     {@link TimezoneList }
     *     
     */
    public void setTimezones(TimezoneList value) {
        this.timezones = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link Status }
     *     
     */
    public Status getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link Status }
     *     
     */
    public void setStatus(Status value) {
        this.status = value;
    }

}
