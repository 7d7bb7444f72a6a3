package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für ContactFolder complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContactFolder", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "addressBook"
})
public class ContactFolder
    extends SystemFolder
{

    // Extends SystemFolder and adds only this optional element. Null means no addressBook element
    // is written.
    protected String addressBook;

    /**
     * Ruft den Wert der addressBook-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddressBook() {
        // Null when the folder carries no addressBook element.
        return addressBook;
    }

    /**
     * Legt den Wert der addressBook-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddressBook(String value) {
        this.addressBook = value;
    }

}
