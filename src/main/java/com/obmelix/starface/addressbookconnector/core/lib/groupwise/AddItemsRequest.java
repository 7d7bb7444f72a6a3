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
@XmlType(name = "", propOrder = {"container", "items"})
@XmlRootElement(name = "addItemsRequest")
public class AddItemsRequest {

    // propOrder writes container before items, matching the schema sequence. required = true is
    // schema metadata and does not prevent a null value here.
    @XmlElement(required = true)
    protected String container;
    // A null items value is not replaced by an empty list, so the caller must supply one.
    @XmlElement(required = true)
    protected ItemRefList items;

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
     * Ruft den Wert der items-Eigenschaft ab.
     * 
     * @return possible object is {@link ItemRefList }
     *
     */
    public ItemRefList getItems() {
        return items;
    }

    /**
     * Legt den Wert der items-Eigenschaft fest.
     * 
     * @param value allowed object is {@link ItemRefList }
     *
     */
    public void setItems(ItemRefList value) {
        this.items = value;
    }

}
