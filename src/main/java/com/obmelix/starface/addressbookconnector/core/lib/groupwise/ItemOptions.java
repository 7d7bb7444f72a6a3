package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ItemOptions complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ItemOptions">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="priority" type="{http://schemas.novell.com/2005/01/GroupWise/types}ItemOptionsPriority" minOccurs="0"/>
 *         &lt;element name="expires" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="delayDeliveryUntil" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="concealSubject" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="hidden" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemOptions", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "priority",
    "expires",
    "delayDeliveryUntil",
    "concealSubject",
    "hidden"
})
public class ItemOptions {

    // Every option is optional and omitted while null. Priority accepts only the
    // ItemOptionsPriority strings.
    protected ItemOptionsPriority priority;
    // Expires and delayDeliveryUntil are set independently. Their relative order is not checked.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar expires;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar delayDeliveryUntil;
    // Boolean objects, so an absent flag stays null instead of defaulting to false.
    protected Boolean concealSubject;
    protected Boolean hidden;

    /**
     * Gets the value of the priority property.
     * 
     * @return
     *     possible object is
     *     {@link ItemOptionsPriority }
     *     
     */
    public ItemOptionsPriority getPriority() {
        return priority;
    }

    /**
     * Sets the value of the priority property.
     * 
     * @param value
     *     allowed object is
     *     {@link ItemOptionsPriority }
     *     
     */
    public void setPriority(ItemOptionsPriority value) {
        this.priority = value;
    }

    /**
     * Gets the value of the expires property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getExpires() {
        return expires;
    }

    /**
     * Sets the value of the expires property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setExpires(XMLGregorianCalendar value) {
        this.expires = value;
    }

    /**
     * Gets the value of the delayDeliveryUntil property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDelayDeliveryUntil() {
        return delayDeliveryUntil;
    }

    /**
     * Sets the value of the delayDeliveryUntil property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDelayDeliveryUntil(XMLGregorianCalendar value) {
        this.delayDeliveryUntil = value;
    }

    /**
     * Gets the value of the concealSubject property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isConcealSubject() {
        // May return null. Unboxing it straight into a condition throws NullPointerException.
        return concealSubject;
    }

    /**
     * Sets the value of the concealSubject property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setConcealSubject(Boolean value) {
        this.concealSubject = value;
    }

    /**
     * Gets the value of the hidden property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isHidden() {
        // Returns null when the hidden element was absent.
        return hidden;
    }

    /**
     * Sets the value of the hidden property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setHidden(Boolean value) {
        this.hidden = value;
    }

}
