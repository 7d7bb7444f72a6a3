package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für ContactRefList complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContactRefList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "contact"
})
public class ContactRefList {

    // Holds the contact references as plain strings, one repeated contact element each. Duplicates
    // are kept as given.
    protected List<String> contact;

    /**
     * Gets the value of the contact property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the contact property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContact().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getContact() {
        // Lazy creation means this getter never returns null, even when the XML had no contact
        // elements.
        if (contact == null) {
            contact = new ArrayList<String>();
        }
        // Callers change the list in place, because there is no setter.
        return this.contact;
    }

}
