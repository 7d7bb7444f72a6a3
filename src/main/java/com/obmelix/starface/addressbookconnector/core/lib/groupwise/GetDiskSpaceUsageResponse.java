package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so diskUsage is also the XML element name. Renaming it stops the
 * response from being read into this field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "diskUsage",
        "status"
})
@XmlRootElement(name = "getDiskSpaceUsageResponse")
public class GetDiskSpaceUsageResponse {

    // Null when the response has no diskUsage element.
    protected DiskSpaceUsage diskUsage;
    // Required is not enforced when unmarshalling without a schema, so getStatus may return null.
    @XmlElement(required = true)
    protected Status status;

    /**
     * Gets the value of the diskUsage property.
     *
     * @return
     *     possible object is
     *     {@link DiskSpaceUsage }
     *
     */
    public DiskSpaceUsage getDiskUsage() {
        return diskUsage;
    }

    /**
     * Sets the value of the diskUsage property.
     *
     * @param value
     *     allowed object is
     *     {@link DiskSpaceUsage }
     *
     */
    public void setDiskUsage(DiskSpaceUsage value) {
        this.diskUsage = value;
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
