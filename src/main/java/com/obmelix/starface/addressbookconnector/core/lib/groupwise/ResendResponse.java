package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The element order is item, then status. Fields are bound directly, not through these accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "item",
        "status"
})
@XmlRootElement(name = "resendResponse")
public class ResendResponse {

    // Item has no required flag and may be null even when status is present.
    protected Item item;
    // Required in the schema, but nothing in this class checks it.
    @XmlElement(required = true)
    protected Status status;

    /**
     * Gets the value of the item property.
     *
     * @return possible object is
     * {@link Item }
     */
    public Item getItem() {
        return item;
    }

    /**
     * Sets the value of the item property.
     *
     * @param value allowed object is
     *              {@link Item }
     */
    public void setItem(Item value) {
        this.item = value;
    }

    /**
     * Gets the value of the status property.
     *
     * @return possible object is
     * {@link Status }
     */
    public Status getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     *
     * @param value allowed object is
     *              {@link Status }
     */
    public void setStatus(Status value) {
        this.status = value;
    }

}
