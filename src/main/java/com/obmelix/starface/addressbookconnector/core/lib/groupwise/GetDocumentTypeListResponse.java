package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "items",
        "status"
})
@XmlRootElement(name = "getDocumentTypeListResponse")
public class GetDocumentTypeListResponse {

    // The field is named items although it holds a DocumentTypeList. The field name, not the type,
    // sets the element name.
    protected DocumentTypeList items;
    // Not enforced on unmarshal without a schema, so status can be null.
    @XmlElement(required = true)
    protected Status status;

    /**
     * Gets the value of the items property.
     *
     * @return
     *     possible object is
     *     {@link DocumentTypeList }
     *
     */
    public DocumentTypeList getItems() {
        return items;
    }

    /**
     * Sets the value of the items property.
     *
     * @param value
     *     allowed object is
     *     {@link DocumentTypeList }
     *
     */
    public void setItems(DocumentTypeList value) {
        this.items = value;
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
