/*
 * Holds one timezone rule: a name, month, day, DayOfWeek, hour, minute and offset, bound by JAXB
 * as child elements in that order. Timezone uses two of these. The code applies no range checks,
 * so any Short value set is written as is.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimezoneComponent", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "name",
    "month",
    "day",
    "dayOfWeek",
    "hour",
    "minute",
    "offset"
})
public class TimezoneComponent {

    protected String name;
    // Month, day, hour and minute are boxed Shorts and so stay null when absent; offset alone is a
    // primitive int.
    protected Short month;
    protected Short day;
    protected DayOfWeek dayOfWeek;
    protected Short hour;
    protected Short minute;
    // Primitive, so a missing offset element reads as 0, and JAXB always writes it, even when it
    // was never set.
    protected int offset;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Short getMonth() {
        return month;
    }

    public void setMonth(Short value) {
        this.month = value;
    }

    public Short getDay() {
        return day;
    }

    public void setDay(Short value) {
        this.day = value;
    }

    public DayOfWeek getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(DayOfWeek value) {
        this.dayOfWeek = value;
    }

    public Short getHour() {
        return hour;
    }

    public void setHour(Short value) {
        this.hour = value;
    }

    public Short getMinute() {
        return minute;
    }

    public void setMinute(Short value) {
        this.minute = value;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int value) {
        this.offset = value;
    }

}
