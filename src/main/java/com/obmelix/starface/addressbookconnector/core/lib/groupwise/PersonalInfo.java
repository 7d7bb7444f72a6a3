/*
 * Holds a contact's personal details for XML binding, covering dates, free text, a picture, a
 * timezone and two year-display flags. The two dates are bound with the date schema type, so only
 * the calendar date part is meant to be written. Flags are boxed Booleans whose getters use the is
 * prefix but still return null when the element was missing.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersonalInfo", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "birthday",
    "website",
    "spouse",
    "children",
    "hobbies",
    "nickName",
    "picture",
    "weddingAnniversary",
    "displayBirthdayYear",
    "displayAnniversaryYear",
    "timezone"
})
public class PersonalInfo {

    // With the date schema type, the calendar is written as year-month-day; callers should leave
    // its time fields undefined.
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar birthday;
    protected String website;
    protected String spouse;
    // Free text rather than a list; how several children are separated is not set here.
    protected String children;
    protected String hobbies;
    protected String nickName;
    // Embedded picture holding content type, size and bytes.
    protected PictureData picture;
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar weddingAnniversary;
    // Tri-state flags: null means not sent, and only false means do not show the year. Callers
    // must check for null before unboxing.
    protected Boolean displayBirthdayYear;
    protected Boolean displayAnniversaryYear;
    protected Timezone timezone;

    public XMLGregorianCalendar getBirthday() {
        return birthday;
    }

    public void setBirthday(XMLGregorianCalendar value) {
        this.birthday = value;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String value) {
        this.website = value;
    }

    public String getSpouse() {
        return spouse;
    }

    public void setSpouse(String value) {
        this.spouse = value;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String value) {
        this.children = value;
    }

    public String getHobbies() {
        return hobbies;
    }

    public void setHobbies(String value) {
        this.hobbies = value;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String value) {
        this.nickName = value;
    }

    public PictureData getPicture() {
        return picture;
    }

    public void setPicture(PictureData value) {
        this.picture = value;
    }

    public XMLGregorianCalendar getWeddingAnniversary() {
        return weddingAnniversary;
    }

    public void setWeddingAnniversary(XMLGregorianCalendar value) {
        this.weddingAnniversary = value;
    }

    // Returns the boxed value as stored; unboxing a null result throws a NullPointerException.
    public Boolean isDisplayBirthdayYear() {
        return displayBirthdayYear;
    }

    public void setDisplayBirthdayYear(Boolean value) {
        this.displayBirthdayYear = value;
    }

    public Boolean isDisplayAnniversaryYear() {
        return displayAnniversaryYear;
    }

    public void setDisplayAnniversaryYear(Boolean value) {
        this.displayAnniversaryYear = value;
    }

    public Timezone getTimezone() {
        return timezone;
    }

    public void setTimezone(Timezone value) {
        this.timezone = value;
    }

}
