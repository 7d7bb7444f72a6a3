package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are read in the order items, sids, status. An absent items or sids element leaves its
 * field null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "items",
        "sids",
        "status"
})
@XmlRootElement(name = "getItemsResponse")
public class GetItemsResponse {

    protected Items items;
    // sids is kept as a single string exactly as received.
    protected String sids;
    // Required is not enforced without a schema, so status may be null.
    @XmlElement(required = true)
    protected Status status;

    // JAXB creates the response through this no-arg constructor when unmarshalling.
    public GetItemsResponse() {
    }

    /**
     * Gets the value of the items property.
     *
     * @return
     *     possible object is
     *     {@link Items }
     *
     */
    public Items getItems() {
        return items;
    }

    /**
     * Sets the value of the items property.
     *
     * @param value
     *     allowed object is
     *     {@link Items }
     *
     */
    public void setItems(Items value) {
        this.items = value;
    }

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
