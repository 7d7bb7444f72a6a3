package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "value",
    "status"
})
@XmlRootElement(name = "getStringResponse")
public class GetStringResponse {

    protected String value;
    protected Status status;

    /**
     * Gets the value of the value property.
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the status property.
     */
    public Status getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     */
    public void setStatus(Status value) {
        this.status = value;
    }

}
