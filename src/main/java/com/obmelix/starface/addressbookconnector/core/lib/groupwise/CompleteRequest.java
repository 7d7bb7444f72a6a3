package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "items"
})
@XmlRootElement(name = "completeRequest")
public class CompleteRequest {

    // Required by the schema but not enforced at runtime. A request marshalled with a null items
    // field simply lacks the element.
    @XmlElement(required = true)
    protected ItemRefList items;

    /**
     * Ruft den Wert der items-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ItemRefList }
     *     
     */
    public ItemRefList getItems() {
        // Null until set, because there is no lazy creation here.
        return items;
    }

    /**
     * Legt den Wert der items-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ItemRefList }
     *     
     */
    public void setItems(ItemRefList value) {
        this.items = value;
    }

}
