package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * No field is required, so every element is optional and any field left null is omitted. propOrder
 * fixes the order id, folderType, types, source, view.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "id",
        "folderType",
        "types",
        "source",
        "view"
})
@XmlRootElement(name = "getFolderRequest")
public class GetFolderRequest {

    protected String id;
    // FolderType is bound by its own class. A null value leaves the element out.
    protected FolderType folderType;
    // types and source are plain strings passed through as given. The class does not interpret or
    // format their content.
    protected String types;
    protected String source;
    protected String view;

    /**
     * Gets the value of the id property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the folderType property.
     *
     * @return
     *     possible object is
     *     {@link FolderType }
     *
     */
    public FolderType getFolderType() {
        return folderType;
    }

    /**
     * Sets the value of the folderType property.
     *
     * @param value
     *     allowed object is
     *     {@link FolderType }
     *
     */
    public void setFolderType(FolderType value) {
        this.folderType = value;
    }

    /**
     * Gets the value of the types property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTypes() {
        return types;
    }

    /**
     * Sets the value of the types property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTypes(String value) {
        this.types = value;
    }

    /**
     * Gets the value of the source property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSource() {
        return source;
    }

    /**
     * Sets the value of the source property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSource(String value) {
        this.source = value;
    }

    /**
     * Gets the value of the view property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getView() {
        return view;
    }

    /**
     * Sets the value of the view property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setView(String value) {
        this.view = value;
    }

}
