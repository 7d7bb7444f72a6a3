/*
 * Maps the four calendar view names of the GroupWise XML schema to enum constants and back,
 * keeping the exact XML text of each in value.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CalendarViewType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum CalendarViewType {

    @XmlEnumValue("Day")
    DAY("Day"),
    @XmlEnumValue("Week")
    WEEK("Week"),
    @XmlEnumValue("Month")
    MONTH("Month"),
    @XmlEnumValue("Year")
    YEAR("Year");
    private final String value;

    CalendarViewType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches case-sensitively on the XML text, so "day" or null throws IllegalArgumentException
     * instead of returning null.
     */
    public static CalendarViewType fromValue(String v) {
        for (CalendarViewType c: CalendarViewType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
