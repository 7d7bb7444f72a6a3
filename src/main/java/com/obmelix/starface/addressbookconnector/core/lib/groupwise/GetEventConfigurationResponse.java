package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "events",
        "status"
})
@XmlRootElement(name = "getEventConfigurationResponse", namespace = "http://schemas.novell.com/2005/01/GroupWise/events")
public class GetEventConfigurationResponse {

    // The element namespace must match the one in the response XML. A mismatched element is
    // skipped on unmarshal and its field stays null.
    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/events")
    protected EventsList events;
    // Required is not checked without a schema, so status can still be null.
    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/events", required = true)
    protected Status status;

    /**
     * Gets the value of the events property.
     *
     * @return
     *     possible object is
     *     {@link com.obmelix.starface.addressbookconnector.core.lib.groupwise.EventsList }
     *
     */
    public EventsList getEvents() {
        return events;
    }

    /**
     * Sets the value of the events property.
     *
     * @param value
     *     allowed object is
     *     {@link com.obmelix.starface.addressbookconnector.core.lib.groupwise.EventsList }
     *
     */
    public void setEvents(EventsList value) {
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
