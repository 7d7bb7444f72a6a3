/*
 * Maps the capitalized Visibility schema strings to enum constants for JAXB binding and for
 * lookups through value() and fromValue().
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Visibility", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum Visibility {

    @XmlEnumValue("PostOffice")
    POST_OFFICE("PostOffice"),
    @XmlEnumValue("Domain")
    DOMAIN("Domain"),
    @XmlEnumValue("System")
    SYSTEM("System"),
    @XmlEnumValue("Unlisted")
    UNLISTED("Unlisted"),
    @XmlEnumValue("Unknown")
    UNKNOWN("Unknown");
    private final String value;

    Visibility(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is case-sensitive, so "PostOffice" yields POST_OFFICE while "postOffice" or null
     * throws IllegalArgumentException.
     */
    public static Visibility fromValue(String v) {
        for (Visibility c: Visibility.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
