/*
 * Holds the stubItemResponse root element: an optional id followed by a required status, bound
 * field by field through JAXB.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "id",
    "status"
})
@XmlRootElement(name = "stubItemResponse")
public class StubItemResponse {

    // Optional, so it stays null when the response has no id element, while status is expected
    // every time.
    protected String id;
    @XmlElement(required = true)
    protected Status status;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

}
