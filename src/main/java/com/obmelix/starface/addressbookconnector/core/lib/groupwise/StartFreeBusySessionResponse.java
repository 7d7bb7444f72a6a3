/*
 * Holds the contents of the startFreeBusySessionResponse root element, which JAXB fills field by
 * field and writes in the order freeBusySessionId, then status.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "freeBusySessionId",
    "status"
})
@XmlRootElement(name = "startFreeBusySessionResponse")
public class StartFreeBusySessionResponse {

    // Boxed Integer, so an absent element leaves null here rather than a value that reads as 0.
    protected Integer freeBusySessionId;
    // Marked required, so the schema expects a status element in every response, even when no
    // session id comes back.
    @XmlElement(required = true)
    protected Status status;

    public Integer getFreeBusySessionId() {
        return freeBusySessionId;
    }

    public void setFreeBusySessionId(Integer value) {
        this.freeBusySessionId = value;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

}
