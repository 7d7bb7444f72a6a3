package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für ContactNotes complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContactNotes", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "contactNote"
})
public class ContactNotes {

    // Each note is its own repeated contactNote element, with no extra wrapper. Stays null until
    // the getter runs.
    protected List<ContactNote> contactNote;

    /**
     * Gets the value of the contactNote property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the contactNote property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContactNote().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ContactNote }
     * 
     * 
     */
    public List<ContactNote> getContactNote() {
        // Created on first access so callers never get null. No element and zero elements both
        // come back as an empty list.
        if (contactNote == null) {
            contactNote = new ArrayList<ContactNote>();
        }
        // The live list is returned, so changes go straight into what is marshalled.
        return this.contactNote;
    }

}
