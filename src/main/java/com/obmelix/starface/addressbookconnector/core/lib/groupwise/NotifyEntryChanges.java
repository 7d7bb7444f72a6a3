package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für NotifyEntryChanges complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="NotifyEntryChanges">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="add" type="{http://schemas.novell.com/2005/01/GroupWise/types}NotifyEntry" minOccurs="0"/>
 *         &lt;element name="delete" type="{http://schemas.novell.com/2005/01/GroupWise/types}NotifyEntry" minOccurs="0"/>
 *         &lt;element name="update" type="{http://schemas.novell.com/2005/01/GroupWise/types}NotifyEntry" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NotifyEntryChanges", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "add",
    "delete",
    "update"
})
public class NotifyEntryChanges {

    // add, delete and update each hold at most one entry, not a list. Any combination may be set,
    // and a null one is left out of the XML.
    protected NotifyEntry add;
    protected NotifyEntry delete;
    // Always written in the order add, delete, update, as fixed by propOrder, regardless of the
    // order the setters were called.
    protected NotifyEntry update;

    /**
     * Ruft den Wert der add-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link NotifyEntry }
     *     
     */
    public NotifyEntry getAdd() {
        // Returns null when no add entry was given.
        return add;
    }

    /**
     * Legt den Wert der add-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link NotifyEntry }
     *     
     */
    public void setAdd(NotifyEntry value) {
        this.add = value;
    }

    /**
     * Ruft den Wert der delete-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link NotifyEntry }
     *     
     */
    public NotifyEntry getDelete() {
        return delete;
    }

    /**
     * Legt den Wert der delete-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link NotifyEntry }
     *     
     */
    public void setDelete(NotifyEntry value) {
        this.delete = value;
    }

    /**
     * Ruft den Wert der update-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link NotifyEntry }
     *     
     */
    public NotifyEntry getUpdate() {
        return update;
    }

    /**
     * Legt den Wert der update-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link NotifyEntry }
     *     
     */
    public void setUpdate(NotifyEntry value) {
        this.update = value;
    }

}
