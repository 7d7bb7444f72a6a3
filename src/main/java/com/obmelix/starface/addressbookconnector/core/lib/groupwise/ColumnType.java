/*
 * Maps the two schema strings Windows and Java to enum constants and back: value() gives the XML
 * text, and fromValue looks a constant up from that text.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für ColumnType.
 * 
 */
@XmlType(name = "ColumnType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum ColumnType {

    @XmlEnumValue("Windows")
    WINDOWS("Windows"),

    @XmlEnumValue("Java")
    JAVA("Java");
    private final String value;

    ColumnType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static ColumnType fromValue(String v) {
        for (ColumnType c: ColumnType.values()) {
            // The match is exact and case-sensitive, so "java" or null finds nothing and falls
            // through to the exception.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
