package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für ColumnSettings complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColumnSettings", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "type",
    "sort",
    "headers"
})
public class ColumnSettings {

    // All three fields are optional. Type and sort stay null when absent, and the XML writes them
    // in the propOrder sequence type, sort, headers.
    protected ColumnType type;
    protected Sort sort;
    // Created on demand by getHeaders. It stays null until then, and a null list marshals as no
    // header elements.
    protected List<Header> headers;

    /**
     * Ruft den Wert der type-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ColumnType }
     *     
     */
    public ColumnType getType() {
        // Null when the element was absent; there is no default column type.
        return type;
    }

    /**
     * Legt den Wert der type-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ColumnType }
     *     
     */
    public void setType(ColumnType value) {
        this.type = value;
    }

    /**
     * Ruft den Wert der sort-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Sort }
     *     
     */
    public Sort getSort() {
        // Null when no sort element was present.
        return sort;
    }

    /**
     * Legt den Wert der sort-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Sort }
     *     
     */
    public void setSort(Sort value) {
        this.sort = value;
    }

    /**
     * Gets the value of the headers property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the headers property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getHeaders().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Header }
     * 
     * 
     */
    public List<Header> getHeaders() {
        // Lazy creation means this getter never returns null. An empty list and an absent element
        // look the same to callers.
        if (headers == null) {
            headers = new ArrayList<Header>();
        }
        // Returns the live list, so additions and removals change what gets marshalled.
        return this.headers;
    }

}
