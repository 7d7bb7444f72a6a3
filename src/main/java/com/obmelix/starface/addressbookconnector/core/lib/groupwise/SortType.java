/*
 * Enumerates the two GroupWise sort directions. JAXB reads and writes the XmlEnumValue text, and
 * fromValue gives plain code the same lookup.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SortType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum SortType {

    @XmlEnumValue("Ascending")
    ASCENDING("Ascending"),
    @XmlEnumValue("Descending")
    DESCENDING("Descending");
    private final String value;

    SortType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static SortType fromValue(String v) {
        for (SortType c: SortType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Only the exact texts "Ascending" and "Descending" match; any other string, such as
        // "ascending", ends here.
        throw new IllegalArgumentException(v);
    }

}
