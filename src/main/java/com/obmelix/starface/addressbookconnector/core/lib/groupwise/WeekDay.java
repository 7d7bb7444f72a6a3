/*
 * Binds the seven GroupWise WeekDay schema values to constants declared Sunday first, so ordinal()
 * runs from 0 for SUNDAY to 6 for SATURDAY. value and fromValue convert to and from the
 * capitalised day names.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "WeekDay", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum WeekDay {

    @XmlEnumValue("Sunday")
    SUNDAY("Sunday"),
    @XmlEnumValue("Monday")
    MONDAY("Monday"),
    @XmlEnumValue("Tuesday")
    TUESDAY("Tuesday"),
    @XmlEnumValue("Wednesday")
    WEDNESDAY("Wednesday"),
    @XmlEnumValue("Thursday")
    THURSDAY("Thursday"),
    @XmlEnumValue("Friday")
    FRIDAY("Friday"),
    @XmlEnumValue("Saturday")
    SATURDAY("Saturday");
    private final String value;

    WeekDay(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static WeekDay fromValue(String v) {
        // This is a linear scan over the seven constants: "Monday" returns MONDAY on the second
        // check, while "MONDAY" matches nothing and throws.
        for (WeekDay c: WeekDay.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
