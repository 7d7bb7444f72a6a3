/*
 * Binds the batched reply modifyItemsResponse: zero or more modified timestamps, zero or more ids,
 * then a required status. Both lists are created lazily and handed out live.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "modified",
    "id",
    "status"
})
@XmlRootElement(name = "modifyItemsResponse")
public class ModifyItemsResponse {

    // A list here, unlike the single timestamp in ModifyItemResponse; each entry becomes its own
    // modified element of type dateTime in the types namespace.
    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
    @XmlSchemaType(name = "dateTime")
    protected List<XMLGregorianCalendar> modified;
    protected List<String> id;
    @XmlElement(required = true)
    protected Status status;

    public List<XMLGregorianCalendar> getModified() {
        if (modified == null) {
            modified = new ArrayList<XMLGregorianCalendar>();
        }
        return this.modified;
    }

    // Returns the same list on every call, so adding to it changes what is marshalled.
    public List<String> getId() {
        if (id == null) {
            id = new ArrayList<String>();
        }
        return this.id;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

}
