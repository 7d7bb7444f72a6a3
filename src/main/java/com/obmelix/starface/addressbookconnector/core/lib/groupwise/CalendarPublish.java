package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für CalendarPublish.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalendarPublish", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "enabled",
    "range",
    "relative",
    "includePrivate"
})
public class CalendarPublish {

    // All four fields are optional and boxed, so null means the element is absent rather than
    // false.
    protected Boolean enabled;
    // Nothing here ties range to relative: relative may be set while range is ENTIRE_CALENDAR, or
    // left null while range is RELATIVE.
    protected CalendarPublishRange range;
    protected RangeDays relative;
    protected Boolean includePrivate;

    /**
     * Ruft den Wert der enabled-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isEnabled() {
        // Returns Boolean; unboxing a null result throws NullPointerException.
        return enabled;
    }

    /**
     * Legt den Wert der enabled-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setEnabled(Boolean value) {
        this.enabled = value;
    }

    /**
     * Ruft den Wert der range-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link CalendarPublishRange }
     *     
     */
    public CalendarPublishRange getRange() {
        return range;
    }

    /**
     * Legt den Wert der range-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link CalendarPublishRange }
     *     
     */
    public void setRange(CalendarPublishRange value) {
        this.range = value;
    }

    /**
     * Ruft den Wert der relative-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RangeDays }
     *     
     */
    public RangeDays getRelative() {
        return relative;
    }

    /**
     * Legt den Wert der relative-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RangeDays }
     *     
     */
    public void setRelative(RangeDays value) {
        this.relative = value;
    }

    /**
     * Ruft den Wert der includePrivate-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIncludePrivate() {
        // Returns Boolean, which java.beans does not treat as a readable is-property; JAXB still
        // binds the field.
        return includePrivate;
    }

    /**
     * Legt den Wert der includePrivate-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIncludePrivate(Boolean value) {
        this.includePrivate = value;
    }

}
