package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so folder and status are the element names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "folder",
        "status"
})
@XmlRootElement(name = "getFolderResponse")
public class GetFolderResponse {

    // Null when the response has no folder element.
    protected Folder folder;
    // Required is not enforced on unmarshal without a schema, so status can be null too.
    @XmlElement(required = true)
    protected Status status;

    /**
     * Gets the value of the folder property.
     *
     * @return
     *     possible object is
     *     {@link Folder }
     *
     */
    public Folder getFolder() {
        return folder;
    }

    /**
     * Sets the value of the folder property.
     *
     * @param value
     *     allowed object is
     *     {@link Folder }
     *
     */
    public void setFolder(Folder value) {
        this.folder = value;
    }

    /**
     * Gets the value of the status property.
     *
     */
    public Status getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     *
     */
    public void setStatus(Status value) {
        this.status = value;
    }

}
