package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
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
 *         &lt;element name="items" type="{http://schemas.novell.com/2005/01/GroupWise/types}ItemRefList"/>
 *         &lt;element name="comment" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="acceptLevel" type="{http://schemas.novell.com/2005/01/GroupWise/types}AcceptLevel" minOccurs="0"/>
 *         &lt;element name="recurrenceAllInstances" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="container" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="alarm" type="{http://schemas.novell.com/2005/01/GroupWise/types}Alarm" minOccurs="0"/>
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
    "items",
    "comment",
    "acceptLevel",
    "recurrenceAllInstances",
    "container",
    "alarm"
})
@XmlRootElement(name = "acceptRequest")
public class AcceptRequest {

    // items is the only required element. Field access means JAXB reads and writes these fields
    // directly, in propOrder order, not through the accessors.
    @XmlElement(required = true)
    protected ItemRefList items;
    // The optional elements stay null when absent, and a null field is left out when marshalled.
    protected String comment;
    protected AcceptLevel acceptLevel;
    // xs:unsignedInt goes up to 4294967295, which does not fit in an int, so a Long holds it.
    @XmlSchemaType(name = "unsignedInt")
    protected Long recurrenceAllInstances;
    protected String container;
    // alarm is the last element in propOrder, so it is written after container.
    protected Alarm alarm;

    /**
     * Gets the value of the items property.
     * 
     * @return
     *     possible object is
     *     {@link ItemRefList }
     *     
     */
    public ItemRefList getItems() {
        // Returns null if the required items element was missing from the parsed XML. The required
        // flag does not guarantee a value.
        return items;
    }

    /**
     * Sets the value of the items property.
     * 
     * @param value
     *     allowed object is
     *     {@link ItemRefList }
     *     
     */
    public void setItems(ItemRefList value) {
        this.items = value;
    }

    /**
     * Gets the value of the comment property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComment() {
        return comment;
    }

    /**
     * Sets the value of the comment property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComment(String value) {
        this.comment = value;
    }

    /**
     * Gets the value of the acceptLevel property.
     * 
     * @return
     *     possible object is
     *     {@link AcceptLevel }
     *     
     */
    public AcceptLevel getAcceptLevel() {
        return acceptLevel;
    }

    /**
     * Sets the value of the acceptLevel property.
     * 
     * @param value
     *     allowed object is
     *     {@link AcceptLevel }
     *     
     */
    public void setAcceptLevel(AcceptLevel value) {
        this.acceptLevel = value;
    }

    /**
     * Gets the value of the recurrenceAllInstances property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getRecurrenceAllInstances() {
        return recurrenceAllInstances;
    }

    /**
     * Sets the value of the recurrenceAllInstances property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setRecurrenceAllInstances(Long value) {
        this.recurrenceAllInstances = value;
    }

    /**
     * Gets the value of the container property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContainer() {
        return container;
    }

    /**
     * Sets the value of the container property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContainer(String value) {
        this.container = value;
    }

    /**
     * Gets the value of the alarm property.
     * 
     * @return
     *     possible object is
     *     {@link Alarm }
     *     
     */
    public Alarm getAlarm() {
        return alarm;
    }

    /**
     * Sets the value of the alarm property.
     * 
     * @param value
     *     allowed object is
     *     {@link Alarm }
     *     
     */
    public void setAlarm(Alarm value) {
        this.alarm = value;
    }

}
