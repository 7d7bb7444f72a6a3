package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements appear in the order freeBusyStats, freeBusyInfo, status. Either of the first two may be
 * missing and then stays null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "freeBusyStats",
        "freeBusyInfo",
        "status"
})
@XmlRootElement(name = "getFreeBusyResponse")
public class GetFreeBusyResponse {

    protected FreeBusyStats freeBusyStats;
    protected FreeBusyInfoList freeBusyInfo;
    // Not enforced without a schema, so status can be null.
    @XmlElement(required = true)
    protected Status status;

    // JAXB instantiates the response through this no-arg constructor while unmarshalling. Reading
    // fails if it is removed when another constructor is added.
    public GetFreeBusyResponse() {
    }

    /**
     * Gets the value of the freeBusyStats property.
     *
     * @return
     *     possible object is
     *     {@link FreeBusyStats }
     *
     */
    public FreeBusyStats getFreeBusyStats() {
        return freeBusyStats;
    }

    /**
     * Sets the value of the freeBusyStats property.
     *
     * @param value
     *     allowed object is
     *     {@link FreeBusyStats }
     *
     */
    public void setFreeBusyStats(FreeBusyStats value) {
        this.freeBusyStats = value;
    }

    /**
     * Gets the value of the freeBusyInfo property.
     *
     * @return
     *     possible object is
     *     {@link FreeBusyInfoList }
     *
     */
    public FreeBusyInfoList getFreeBusyInfo() {
        return freeBusyInfo;
    }

    /**
     * Sets the value of the freeBusyInfo property.
     *
     * @param value
     *     allowed object is
     *     {@link FreeBusyInfoList }
     *
     */
    public void setFreeBusyInfo(FreeBusyInfoList value) {
        this.freeBusyInfo = value;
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
