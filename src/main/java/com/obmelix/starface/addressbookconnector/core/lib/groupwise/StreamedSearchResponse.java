/*
 * Holds the streamedSearchResponse root element: the returned items, a lastHitId and a required
 * status, bound by JAXB in that order.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "items",
    "lastHitId",
    "status"
})
@XmlRootElement(name = "streamedSearchResponse")
public class StreamedSearchResponse {

    // Both items and lastHitId are optional and stay null when their elements are absent, so
    // readers must check them before use.
    protected Items items;
    protected String lastHitId;
    @XmlElement(required = true)
    protected Status status;

    public Items getItems() {
        return items;
    }

    public void setItems(Items value) {
        this.items = value;
    }

    public String getLastHitId() {
        return lastHitId;
    }

    public void setLastHitId(String value) {
        this.lastHitId = value;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

}
