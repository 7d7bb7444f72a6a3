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
 *         &lt;element name="sids" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "sids",
    "status"
})
@XmlRootElement(name = "getUnreadResponse")
public class GetUnreadResponse {

    // sids comes back as one string, not a list, and is null when the element is absent. Any
    // splitting is left to the caller.
    protected String sids;
    // required is not enforced on reading unless a schema is set on the unmarshaller; status can
    // still be null.
    @XmlElement(required = true)
    protected Status status;

    /**
     * Gets the value of the sids property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSids() {
        return sids;
    }

    /**
     * Sets the value of the sids property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSids(String value) {
        this.sids = value;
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
