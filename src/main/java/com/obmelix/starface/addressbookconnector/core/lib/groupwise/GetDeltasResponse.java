package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements follow propOrder: items, then deltaInfo, then status. A new field must also be added to
 * propOrder or JAXB rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "items",
        "deltaInfo",
        "status"
})
@XmlRootElement(name = "getDeltasResponse")
public class GetDeltasResponse {

    protected Items items;
    protected DeltaInfo deltaInfo;
    // Required only in the schema sense. JAXB does not check it while unmarshalling without a
    // schema, so callers can still get null here.
    @XmlElement(required = true)
    protected Status status;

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
     * Gets the value of the deltaInfo property.
     *
     */
    public DeltaInfo getDeltaInfo() {
        return deltaInfo;
    }

    /**
     * Sets the value of the deltaInfo property.
     *
     */
    public void setDeltaInfo(DeltaInfo value) {
        this.deltaInfo = value;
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
