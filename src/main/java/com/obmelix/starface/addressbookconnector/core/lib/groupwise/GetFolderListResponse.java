package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so folders and status are the element names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "folders",
        "status"
})
@XmlRootElement(name = "getFolderListResponse")
public class GetFolderListResponse {

    // Null when the response carries no folders element.
    protected FolderList folders;
    // Required is only schema metadata. JAXB does not reject a missing status on unmarshal without
    // a schema, so check for null.
    @XmlElement(required = true)
    protected Status status;

    /**
     * Gets the value of the folders property.
     *
     * @return
     *     possible object is
     *     {@link FolderList }
     *
     */
    public FolderList getFolders() {
        return folders;
    }

    /**
     * Sets the value of the folders property.
     *
     * @param value
     *     allowed object is
     *     {@link FolderList }
     *
     */
    public void setFolders(FolderList value) {
        this.folders = value;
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
