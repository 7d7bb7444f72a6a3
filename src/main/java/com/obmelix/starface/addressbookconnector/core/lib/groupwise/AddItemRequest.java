package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f?r anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"container", "id"})
@XmlRootElement(name = "addItemRequest")
public class AddItemRequest {

    // required = true is schema metadata and does not stop the field from being null. Callers must
    // set both container and id before sending.
    @XmlElement(required = true)
    protected String container;
    // Both values are plain strings, and no format check happens here.
    @XmlElement(required = true)
    protected String id;

    /**
     * Ruft den Wert der container-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getContainer() {
        return container;
    }

    /**
     * Legt den Wert der container-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setContainer(String value) {
        this.container = value;
    }

    /**
     * Ruft den Wert der id-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Legt den Wert der id-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setId(String value) {
        this.id = value;
    }

}
