package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element order on the wire: key, then event, then type. Every bound field
 * must appear in this list, so renaming one means updating it too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "key",
    "event",
    "type"
})
@XmlRootElement(name = "removeEventsByTypeRequest", namespace = "http://schemas.novell.com/2005/01/GroupWise/events")
public class RemoveEventsByTypeRequest {

    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/events", required = true)
    protected String key;
    // The enum is written as its string value. The event element is required, while type below is
    // optional.
    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/events", required = true)
    @XmlSchemaType(name = "string")
    protected EventType event;
    // No required flag here, so a null type leaves the type element out of the request.
    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/events")
    @XmlSchemaType(name = "string")
    protected ItemType type;

    /**
     * Gets the value of the key property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets the value of the key property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKey(String value) {
        this.key = value;
    }

    /**
     * Gets the value of the event property.
     * 
     * @return
     *     possible object is
     *     {@link EventType }
     *     
     */
    public EventType getEvent() {
        return event;
    }

    /**
     * Sets the value of the event property.
     * 
     * @param value
     *     allowed object is
     *     {@link EventType }
     *     
     */
    public void setEvent(EventType value) {
        this.event = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link ItemType }
     *     
     */
    public ItemType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link ItemType }
     *     
     */
    public void setType(ItemType value) {
        this.type = value;
    }

}
