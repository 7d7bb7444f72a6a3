package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für CalendarItem.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalendarItem", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "rdate",
    "rrule",
    "exdate",
    "recurrenceKey",
    "iCalId"
})
@XmlSeeAlso({
    // Registers these subtypes, so JAXB keeps their own type when one appears where a CalendarItem
    // is expected.
    Appointment.class,
    Task.class,
    Note.class
})
public class CalendarItem
    extends Mail
{

    // rdate and exdate share RecurrenceDateType. Both are optional and sit on either side of rrule
    // in the fixed element order.
    protected RecurrenceDateType rdate;
    protected RecurrenceRule rrule;
    protected RecurrenceDateType exdate;
    // unsignedInt goes up to 4294967295, which does not fit an int, hence Long; null leaves the
    // element out.
    @XmlSchemaType(name = "unsignedInt")
    protected Long recurrenceKey;
    // The element name is iCalId as written, and the accessors are getICalId and setICalId, so
    // search for both spellings.
    protected String iCalId;

    /**
     * Ruft den Wert der rdate-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RecurrenceDateType }
     *     
     */
    public RecurrenceDateType getRdate() {
        // Returns the stored object itself, or null when no rdate element was present.
        return rdate;
    }

    /**
     * Legt den Wert der rdate-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RecurrenceDateType }
     *     
     */
    public void setRdate(RecurrenceDateType value) {
        this.rdate = value;
    }

    /**
     * Ruft den Wert der rrule-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RecurrenceRule }
     *     
     */
    public RecurrenceRule getRrule() {
        return rrule;
    }

    /**
     * Legt den Wert der rrule-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RecurrenceRule }
     *     
     */
    public void setRrule(RecurrenceRule value) {
        this.rrule = value;
    }

    /**
     * Ruft den Wert der exdate-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RecurrenceDateType }
     *     
     */
    public RecurrenceDateType getExdate() {
        return exdate;
    }

    /**
     * Legt den Wert der exdate-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RecurrenceDateType }
     *     
     */
    public void setExdate(RecurrenceDateType value) {
        this.exdate = value;
    }

    /**
     * Ruft den Wert der recurrenceKey-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getRecurrenceKey() {
        return recurrenceKey;
    }

    /**
     * Legt den Wert der recurrenceKey-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setRecurrenceKey(Long value) {
        this.recurrenceKey = value;
    }

    /**
     * Ruft den Wert der iCalId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getICalId() {
        return iCalId;
    }

    /**
     * Legt den Wert der iCalId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setICalId(String value) {
        this.iCalId = value;
    }

}
