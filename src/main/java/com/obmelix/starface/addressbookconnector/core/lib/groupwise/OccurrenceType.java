/*
 * Maps the six occurrence names, First to Fifth and Last, to enum constants for XML binding, with
 * value() for the XML text and fromValue() for the reverse lookup.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "OccurrenceType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum OccurrenceType {

    @XmlEnumValue("First")
    FIRST("First"),
    @XmlEnumValue("Second")
    SECOND("Second"),
    @XmlEnumValue("Third")
    THIRD("Third"),
    @XmlEnumValue("Fourth")
    FOURTH("Fourth"),
    @XmlEnumValue("Fifth")
    FIFTH("Fifth"),
    @XmlEnumValue("Last")
    LAST("Last");
    /**
     * The exact text written to and read from XML for this constant.
     */
    private final String value;

    OccurrenceType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order and matches exactly, so "Last" gives LAST but
     * "last" or null throws IllegalArgumentException carrying the input as its message.
     */
    public static OccurrenceType fromValue(String v) {
        for (OccurrenceType c: OccurrenceType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
