package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für CalendarFolderAttribute.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalendarFolderAttribute", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "flags",
    "color",
    "calSequence",
    "publish"
})
public class CalendarFolderAttribute {

    // No setter; JAXB fills the list through the field, and callers fill it through getFlags. Each
    // flag is written as its own flags element, and an empty list writes none.
    protected List<CalendarFolderFlags> flags;
    // unsignedInt can exceed an int (4294967295 against 2147483647), hence Long; no range check is
    // made on set.
    @XmlSchemaType(name = "unsignedInt")
    protected Long color;
    // Signed Integer, unlike color; null omits the element.
    protected Integer calSequence;
    protected CalendarPublish publish;

    /**
     * Gets the value of the flags property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the flags property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFlags().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CalendarFolderFlags }
     * 
     * 
     */
    public List<CalendarFolderFlags> getFlags() {
        // Created lazily, so getFlags never returns null. Repeated flags are kept as given, since
        // a List does not deduplicate.
        if (flags == null) {
            flags = new ArrayList<CalendarFolderFlags>();
        }
        return this.flags;
    }

    /**
     * Ruft den Wert der color-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getColor() {
        return color;
    }

    /**
     * Legt den Wert der color-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setColor(Long value) {
        this.color = value;
    }

    /**
     * Ruft den Wert der calSequence-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCalSequence() {
        return calSequence;
    }

    /**
     * Legt den Wert der calSequence-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCalSequence(Integer value) {
        this.calSequence = value;
    }

    /**
     * Ruft den Wert der publish-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link CalendarPublish }
     *     
     */
    public CalendarPublish getPublish() {
        return publish;
    }

    /**
     * Legt den Wert der publish-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link CalendarPublish }
     *     
     */
    public void setPublish(CalendarPublish value) {
        this.publish = value;
    }

}
