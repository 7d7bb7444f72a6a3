/*
 * Maps the GroupWise Method schema values Equal and Contains to Java constants. value and
 * fromValue convert between a constant and its exact XML text.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Method", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum Method {

    @XmlEnumValue("Equal")
    EQUAL("Equal"),
    @XmlEnumValue("Contains")
    CONTAINS("Contains");
    private final String value;

    Method(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static Method fromValue(String v) {
        for (Method c: Method.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Matching is case-sensitive, so "equal" or null matches nothing and ends here with the
        // exception.
        throw new IllegalArgumentException(v);
    }

}
