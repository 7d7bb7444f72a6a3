/*
 * JAXB binding for the getDeltaInfoResponse root element. With field access, JAXB fills deltaInfo
 * and then status straight from the child elements in that order, and the accessors only read and
 * write those fields.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "deltaInfo",
        "status"
})
@XmlRootElement(name = "getDeltaInfoResponse")
public class GetDeltaInfoResponse {

    protected DeltaInfo deltaInfo;
    // Marked required, so a generated schema makes status mandatory. deltaInfo has no such mark
    // and stays null when its element is absent.
    @XmlElement(required = true)
    protected Status status;

	 public DeltaInfo getDeltaInfo() {
		 return deltaInfo;
	}

     public void setDeltaInfo(DeltaInfo value) {
		 this.deltaInfo = value;
	 }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

}
