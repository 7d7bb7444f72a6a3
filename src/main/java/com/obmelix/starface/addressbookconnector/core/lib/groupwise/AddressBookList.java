package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f?r AddressBookList-Complex-Type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddressBookList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {"book"})
public class AddressBookList {

    protected List<AddressBook> book;

    /**
     * Gets the value of the book property. This accessor method returns a
     * reference to the live list, not a snapshot. Therefore any modification
     * you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the book property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getBook().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AddressBook }
     * 
     * 
     */
    public List<AddressBook> getBook() {
        // The list is created on first access, so callers never get null. A document with no book
        // elements yields an empty list here. The returned list is live, so additions change what
        // is marshalled.
        if (book == null) {
            book = new ArrayList<AddressBook>();
        }
        return this.book;
    }

}
