/*
 * Enumerates execution triggers such as startup, exit, folder open or close, and user, each bound
 * to its exact XML string. fromValue converts a string back to a constant and throws
 * IllegalArgumentException for any unmatched string, including null or a different case such as
 * "startup".
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Execution", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum Execution {
    @XmlEnumValue("Startup")
    STARTUP("Startup"),
    @XmlEnumValue("Exit")
    EXIT("Exit"),
    @XmlEnumValue("New")
    NEW("New"),
    @XmlEnumValue("FolderOpen")
    FOLDER_OPEN("FolderOpen"),
    @XmlEnumValue("FolderClose")
    FOLDER_CLOSE("FolderClose"),
    @XmlEnumValue("FolderNew")
    FOLDER_NEW("FolderNew"),
    @XmlEnumValue("Completed")
    COMPLETED("Completed"),
    @XmlEnumValue("User")
    USER("User"),
    @XmlEnumValue("Unknown")
    UNKNOWN("Unknown");
    private final String value;

    Execution(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Checks each constant in turn, so "Unknown" returns UNKNOWN. An unrecognised string does not
     * fall back to UNKNOWN; it throws.
     */
    public static Execution fromValue(String v) {
        for (Execution c: Execution.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
