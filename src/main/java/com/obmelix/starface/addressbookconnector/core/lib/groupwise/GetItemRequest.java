/*
 * JAXB binding for the getItemRequest root element. The required id is written before the optional
 * view, and field access lets JAXB read and write both fields directly.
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
        "view"
})
@XmlRootElement(name = "getItemRequest")
public class GetItemRequest {

    @XmlElement(required = true)
    protected String id;
    protected String view;

    // JAXB uses this no-argument constructor to create the object when unmarshalling, and both
    // fields start as null.
    public GetItemRequest() {
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getView() {
        return view;
    }

    public void setView(String value) {
        this.view = value;
    }

}
