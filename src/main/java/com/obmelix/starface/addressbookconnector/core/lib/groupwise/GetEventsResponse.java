package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The events and status elements are read in this order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "events",
        "status"
})
@XmlRootElement(name = "getEventsResponse", namespace = "http://schemas.novell.com/2005/01/GroupWise/events")
public class GetEventsResponse {

    // Bound in the events namespace like the root. An element in another namespace would be
    // skipped and events left null. The type is EventList, not the EventsList of the configuration
    // response.
    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/events")
    protected EventList events;
    // Not enforced on unmarshal without a schema, so status may be null.
    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/events", required = true)
    protected Status status;

    /**
     * Gets the value of the events property.
     *
     * @return
     *     possible object is
     *     {@link EventList }
     *
     */
    public EventList getEvents() {
        return events;
    }

    /**
     * Sets the value of the events property.
     *
     * @param value
     *     allowed object is
     *     {@link EventList }
     *
     */
    public void setEvents(EventList value) {
        this.events = value;
    }

    /**
     * Gets the value of the status property.
     *
     */
    public Status getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     *
     */
    public void setStatus(Status value) {
        this.status = value;
    }

}
