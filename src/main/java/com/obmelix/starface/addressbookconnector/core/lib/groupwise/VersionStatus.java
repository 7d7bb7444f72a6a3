/*
 * Maps the VersionStatus schema strings to enum constants, for JAXB through @XmlEnumValue and for
 * Java code through value() and fromValue().
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "VersionStatus", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum VersionStatus {

    @XmlEnumValue("available")
    AVAILABLE("available"),
    @XmlEnumValue("checkedOut")
    CHECKED_OUT("checkedOut"),
    @XmlEnumValue("inUse")
    IN_USE("inUse"),
    @XmlEnumValue("deleted")
    DELETED("deleted"),
    @XmlEnumValue("archived")
    ARCHIVED("archived"),
    @XmlEnumValue("massInUse")
    MASS_IN_USE("massInUse"),
    @XmlEnumValue("unavailable")
    UNAVAILABLE("unavailable");
    private final String value;

    VersionStatus(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Lookup is linear and case-sensitive: "inUse" returns IN_USE, while "InUse", null or any
     * unlisted string throws IllegalArgumentException carrying that string.
     */
    public static VersionStatus fromValue(String v) {
        for (VersionStatus c: VersionStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
