package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "users",
    "startDate",
    "endDate"
})
@XmlRootElement(name = "startFreeBusySessionRequest")
public class StartFreeBusySessionRequest {

    protected FreeBusyUserList users;
    protected XMLGregorianCalendar startDate;
    protected XMLGregorianCalendar endDate;

    /**
     * Gets the value of the users property.
     */
    public FreeBusyUserList getUsers() {
        return users;
    }

    /**
     * Sets the value of the users property.
     */
    public void setUsers(FreeBusyUserList value) {
        this.users = value;
    }

    /**
     * Gets the value of the startDate property.
     */
    public XMLGregorianCalendar getStartDate() {
        return startDate;
    }

    /**
     * Sets the value of the startDate property.
     */
    public void setStartDate(XMLGregorianCalendar value) {
        this.startDate = value;
    }

    /**
     * Gets the value of the endDate property.
     */
    public XMLGregorianCalendar getEndDate() {
        return endDate;
    }

    /**
     * Sets the value of the endDate property.
     */
    public void setEndDate(XMLGregorianCalendar value) {
        this.endDate = value;
    }

}
