/*
 * Binds the reply to a single-item modify call: an optional modified timestamp, any number of id
 * elements and a required status, in that order.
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
@XmlRootElement(name = "modifyItemResponse")
public class ModifyItemResponse {

    // Mapped as an XML dateTime and, unlike its siblings, qualified with the types namespace.
    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar modified;
    protected List<String> id;
    @XmlElement(required = true)
    protected Status status;

    public XMLGregorianCalendar getModified() {
        return modified;
    }

    public void setModified(XMLGregorianCalendar value) {
        this.modified = value;
    }

    // Creates the list on the first call and returns it live; with no setter, a reply carrying no
    // ids and a never-touched list both read as empty.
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
