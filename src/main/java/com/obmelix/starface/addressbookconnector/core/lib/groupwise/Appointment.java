package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java-Klasse f?r Appointment-Complex-Type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Appointment", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {"startDate", "endDate",
        "startDay", "endDay", "acceptLevel", "alarm", "allDayEvent", "place", "timezone"})
public class Appointment extends CalendarItem {

    // XmlSchemaType records dateTime as the XML type for this calendar. The date and dateTime
    // pairs are separate elements. Nothing here keeps startDate consistent with startDay, or
    // endDate with endDay, nor checks that the end is not before the start.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar startDate;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar endDate;
    // startDay and endDay are bound as the date type, not dateTime. Setting them does not update
    // startDate or endDate.
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar startDay;
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar endDay;
    protected AcceptLevel acceptLevel;
    // A null alarm omits the element entirely. When it is present, its int value is always
    // written.
    protected Alarm alarm;
    // Boolean rather than boolean, so null (not sent) stays distinct from false. Callers must
    // check for null before unboxing isAllDayEvent.
    protected Boolean allDayEvent;
    protected String place;
    // These three fields are nested or optional elements. Each is omitted when null, in the
    // position propOrder gives it.
    protected Timezone timezone;

    /**
     * Ruft den Wert der startDate-Eigenschaft ab.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getStartDate() {
        return startDate;
    }

    /**
     * Legt den Wert der startDate-Eigenschaft fest.
     * 
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setStartDate(XMLGregorianCalendar value) {
        this.startDate = value;
    }

    /**
     * Ruft den Wert der endDate-Eigenschaft ab.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getEndDate() {
        return endDate;
    }

    /**
     * Legt den Wert der endDate-Eigenschaft fest.
     * 
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setEndDate(XMLGregorianCalendar value) {
        this.endDate = value;
    }

    /**
     * Ruft den Wert der startDay-Eigenschaft ab.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getStartDay() {
        return startDay;
    }

    /**
     * Legt den Wert der startDay-Eigenschaft fest.
     * 
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setStartDay(XMLGregorianCalendar value) {
        this.startDay = value;
    }

    /**
     * Ruft den Wert der endDay-Eigenschaft ab.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getEndDay() {
        return endDay;
    }

    /**
     * Legt den Wert der endDay-Eigenschaft fest.
     * 
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setEndDay(XMLGregorianCalendar value) {
        this.endDay = value;
    }

    /**
     * Ruft den Wert der acceptLevel-Eigenschaft ab.
     * 
     * @return possible object is {@link AcceptLevel }
     *
     */
    public AcceptLevel getAcceptLevel() {
        return acceptLevel;
    }

    /**
     * Legt den Wert der acceptLevel-Eigenschaft fest.
     * 
     * @param value allowed object is {@link AcceptLevel }
     *
     */
    public void setAcceptLevel(AcceptLevel value) {
        this.acceptLevel = value;
    }

    /**
     * Ruft den Wert der alarm-Eigenschaft ab.
     * 
     * @return possible object is {@link Alarm }
     *
     */
    public Alarm getAlarm() {
        return alarm;
    }

    /**
     * Legt den Wert der alarm-Eigenschaft fest.
     * 
     * @param value allowed object is {@link Alarm }
     *
     */
    public void setAlarm(Alarm value) {
        this.alarm = value;
    }

    /**
     * Ruft den Wert der allDayEvent-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isAllDayEvent() {
        return allDayEvent;
    }

    /**
     * Legt den Wert der allDayEvent-Eigenschaft fest.
     * 
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setAllDayEvent(Boolean value) {
        this.allDayEvent = value;
    }

    /**
     * Ruft den Wert der place-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getPlace() {
        return place;
    }

    /**
     * Legt den Wert der place-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setPlace(String value) {
        this.place = value;
    }

    /**
     * Ruft den Wert der timezone-Eigenschaft ab.
     * 
     * @return possible object is {@link Timezone }
     *
     */
    public Timezone getTimezone() {
        return timezone;
    }

    /**
     * Legt den Wert der timezone-Eigenschaft fest.
     * 
     * @param value allowed object is {@link Timezone }
     *
     */
    public void setTimezone(Timezone value) {
        this.timezone = value;
    }

}
