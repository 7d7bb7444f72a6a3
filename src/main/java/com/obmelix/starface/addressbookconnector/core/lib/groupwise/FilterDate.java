/*
 * Names the relative date ranges a filter entry can hold, such as today or this month, each
 * constant keeping the text JAXB writes for it.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "FilterDate", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum FilterDate {

    @XmlEnumValue("Today")
    TODAY("Today"),
    @XmlEnumValue("Tomorrow")
    TOMORROW("Tomorrow"),
    @XmlEnumValue("ThisMonth")
    THIS_MONTH("ThisMonth"),
    @XmlEnumValue("ThisWeek")
    THIS_WEEK("ThisWeek"),
    @XmlEnumValue("ThisYear")
    THIS_YEAR("ThisYear"),
    @XmlEnumValue("Yesterday")
    YESTERDAY("Yesterday");
    private final String value;

    FilterDate(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches v against each constant's text with a case-sensitive equals; "ThisWeek" returns
     * THIS_WEEK, while an unknown or null v throws IllegalArgumentException.
     */
    public static FilterDate fromValue(String v) {
        for (FilterDate c : FilterDate.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
