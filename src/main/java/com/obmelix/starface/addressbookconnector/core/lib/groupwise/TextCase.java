/*
 * Maps the three text values Lower, Mixed and Upper of the TextCase XML enumeration to constants.
 * value() gives the text, and fromValue() does the reverse lookup.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TextCase", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum TextCase {

    @XmlEnumValue("Lower")
    LOWER("Lower"),
    @XmlEnumValue("Mixed")
    MIXED("Mixed"),
    @XmlEnumValue("Upper")
    UPPER("Upper");
    private final String value;

    TextCase(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match over values(); "mixed" or null finds nothing and throws
     * IllegalArgumentException naming the input.
     */
    public static TextCase fromValue(String v) {
        for (TextCase c: TextCase.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
