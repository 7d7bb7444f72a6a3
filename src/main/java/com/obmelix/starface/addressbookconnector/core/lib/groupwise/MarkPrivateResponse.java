/*
 * Maps the markPrivateResponse root element to an object carrying one status child; JAXB reads and
 * writes the field itself, so the accessors only serve callers.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "status"
})
@XmlRootElement(name = "markPrivateResponse")
public class MarkPrivateResponse {

    // Marked required in the mapping, but the setter still accepts null.
    @XmlElement(required = true)
    protected Status status;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

}
