/*
 * Two-way mapping between the publish range choices and their XML strings, with value() giving the
 * string and fromValue giving the constant.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für CalendarPublishRange.
 * 
 */
@XmlType(name = "CalendarPublishRange", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum CalendarPublishRange {

    @XmlEnumValue("EntireCalendar")
    ENTIRE_CALENDAR("EntireCalendar"),
    @XmlEnumValue("Relative")
    RELATIVE("Relative");
    private final String value;

    CalendarPublishRange(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks up by exact match, so "Relative" yields RELATIVE; any other text, null included,
     * throws IllegalArgumentException carrying that text.
     */
    public static CalendarPublishRange fromValue(String v) {
        for (CalendarPublishRange c: CalendarPublishRange.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
