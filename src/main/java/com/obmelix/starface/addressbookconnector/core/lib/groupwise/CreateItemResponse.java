package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "id",
    "status"
})
@XmlRootElement(name = "createItemResponse")
public class CreateItemResponse {

    protected List<String> id;
    protected Status status;

    /**
     * Gets the value of the id property (the live list, never null).
     */
    public List<String> getId() {
        if (id == null) {
            id = new ArrayList<String>();
        }
        return this.id;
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
