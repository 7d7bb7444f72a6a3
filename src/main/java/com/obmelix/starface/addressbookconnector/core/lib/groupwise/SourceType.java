/*
 * Maps the two text values "Library" and "User" of the SourceType XML enumeration to Java
 * constants for JAXB binding. value() gives the text for a constant, and fromValue() looks up the
 * constant for a text.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SourceType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum SourceType {

    @XmlEnumValue("Library")
    LIBRARY("Library"),
    @XmlEnumValue("User")
    USER("User");
    private final String value;

    SourceType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order and matches by exact, case-sensitive equals, so
     * "user" or null finds nothing and throws IllegalArgumentException carrying the rejected text.
     */
    public static SourceType fromValue(String v) {
        for (SourceType c: SourceType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
