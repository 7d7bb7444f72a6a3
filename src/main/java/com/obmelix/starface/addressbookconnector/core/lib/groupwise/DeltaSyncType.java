/*
 * Enumerates the three change kinds, each constant carrying the exact lowercase XML token that
 * JAXB reads and writes for it.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DeltaSyncType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum DeltaSyncType {

    @XmlEnumValue("add")
    ADD("add"),
    @XmlEnumValue("delete")
    DELETE("delete"),
    @XmlEnumValue("update")
    UPDATE("update");
    private final String value;

    DeltaSyncType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() and compares the stored token case-sensitively, so "Add" or null matches
     * nothing and ends in IllegalArgumentException with the input as its message.
     */
    public static DeltaSyncType fromValue(String v) {
        for (DeltaSyncType c : DeltaSyncType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
