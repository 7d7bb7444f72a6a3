package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f?r AddressBook-Complex-Type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddressBook", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {"description", "isPersonal",
        "isFrequentContacts", "count"})
@XmlSeeAlso({SharedBook.class})
public class AddressBook extends Item {

    // These four fields follow the inherited Item content in propOrder sequence. SharedBook is
    // listed in XmlSeeAlso so the same context can also bind that subtype.
    protected String description;
    // The Boolean getters are named isIsPersonal and isIsFrequentContacts because the field names
    // already start with "is". They return null when the element was absent.
    protected Boolean isPersonal;
    protected Boolean isFrequentContacts;
    // Boxed so that an absent count stays null and is not read as 0.
    protected Integer count;

    /**
     * Ruft den Wert der description-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getDescription() {
        return description;
    }

    /**
     * Legt den Wert der description-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Ruft den Wert der isPersonal-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isIsPersonal() {
        return isPersonal;
    }

    /**
     * Legt den Wert der isPersonal-Eigenschaft fest.
     * 
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setIsPersonal(Boolean value) {
        this.isPersonal = value;
    }

    /**
     * Ruft den Wert der isFrequentContacts-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isIsFrequentContacts() {
        return isFrequentContacts;
    }

    /**
     * Legt den Wert der isFrequentContacts-Eigenschaft fest.
     * 
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setIsFrequentContacts(Boolean value) {
        this.isFrequentContacts = value;
    }

    /**
     * Ruft den Wert der count-Eigenschaft ab.
     * 
     * @return possible object is {@link Integer }
     *
     */
    public Integer getCount() {
        return count;
    }

    /**
     * Legt den Wert der count-Eigenschaft fest.
     * 
     * @param value allowed object is {@link Integer }
     *
     */
    public void setCount(Integer value) {
        this.count = value;
    }

}
