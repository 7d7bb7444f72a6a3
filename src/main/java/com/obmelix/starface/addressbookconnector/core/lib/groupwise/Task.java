/*
 * Extends CalendarItem with start, due and assigned dates, a priority string, a completion flag
 * and a timezone, bound by JAXB after the inherited elements in that order. The three dates use
 * the XML date type, so they carry a day but no time of day. Each field stays null when its
 * element is absent.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Task", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "startDate",
    "dueDate",
    "assignedDate",
    "taskPriority",
    "completed",
    "timezone"
})
public class Task
    extends CalendarItem
{

    // XMLGregorianCalendar objects are mutable, and the setters keep the instance passed in.
    // Changing a calendar after setting it therefore changes this task too.
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar startDate;
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dueDate;
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar assignedDate;
    // Held as free text with no check, so any string set here is written as is.
    protected String taskPriority;
    protected Boolean completed;
    protected Timezone timezone;

    public XMLGregorianCalendar getStartDate() {
        return startDate;
    }

    public void setStartDate(XMLGregorianCalendar value) {
        this.startDate = value;
    }

    public XMLGregorianCalendar getDueDate() {
        return dueDate;
    }

    public void setDueDate(XMLGregorianCalendar value) {
        this.dueDate = value;
    }

    public XMLGregorianCalendar getAssignedDate() {
        return assignedDate;
    }

    public void setAssignedDate(XMLGregorianCalendar value) {
        this.assignedDate = value;
    }

    public String getTaskPriority() {
        return taskPriority;
    }

    public void setTaskPriority(String value) {
        this.taskPriority = value;
    }

    // Returns the boxed flag, which is null when no completed element was present.
    public Boolean isCompleted() {
        return completed;
    }

    public void setCompleted(Boolean value) {
        this.completed = value;
    }

    public Timezone getTimezone() {
        return timezone;
    }

    public void setTimezone(Timezone value) {
        this.timezone = value;
    }

}
