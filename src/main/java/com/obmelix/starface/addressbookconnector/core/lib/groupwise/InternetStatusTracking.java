package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InternetStatusTracking complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="InternetStatusTracking">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="enableDeliveryConfirmaion" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="deliveryConfirmaionToMyMailbox" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InternetStatusTracking", propOrder = {
    "enableDeliveryConfirmaion",
    "deliveryConfirmaionToMyMailbox"
})
public class InternetStatusTracking {

    // With FIELD access these field names are the element names, spelled as in the schema.
    // Renaming a field changes the XML it reads and writes.
    protected Boolean enableDeliveryConfirmaion;
    // Both flags stay null when their element is absent.
    protected Boolean deliveryConfirmaionToMyMailbox;

    /**
     * Gets the value of the enableDeliveryConfirmaion property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isEnableDeliveryConfirmaion() {
        // Returns null, not false, when the element was absent.
        return enableDeliveryConfirmaion;
    }

    /**
     * Sets the value of the enableDeliveryConfirmaion property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setEnableDeliveryConfirmaion(Boolean value) {
        this.enableDeliveryConfirmaion = value;
    }

    /**
     * Gets the value of the deliveryConfirmaionToMyMailbox property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDeliveryConfirmaionToMyMailbox() {
        return deliveryConfirmaionToMyMailbox;
    }

    /**
     * Sets the value of the deliveryConfirmaionToMyMailbox property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDeliveryConfirmaionToMyMailbox(Boolean value) {
        this.deliveryConfirmaionToMyMailbox = value;
    }

}
