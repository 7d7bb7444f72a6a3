/*
 * Maps the five XML string values of the AcceptLevel type to enum constants in both directions.
 * value() returns the stored string. fromValue scans every constant for an exact, case-sensitive
 * match, so "Busy" gives BUSY. "busy" or null throws IllegalArgumentException carrying the input.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AcceptLevel.
 * 
 */
@XmlType(name = "AcceptLevel", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum AcceptLevel {

    @XmlEnumValue("Free")
    FREE("Free"),
    @XmlEnumValue("Tentative")
    TENTATIVE("Tentative"),
    @XmlEnumValue("Busy")
    BUSY("Busy"),
    @XmlEnumValue("OutOfOffice")
    OUT_OF_OFFICE("OutOfOffice"),
    @XmlEnumValue("NoDisplay")
    NO_DISPLAY("NoDisplay");
    private final String value;

    AcceptLevel(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static AcceptLevel fromValue(String v) {
        for (AcceptLevel c: AcceptLevel.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
