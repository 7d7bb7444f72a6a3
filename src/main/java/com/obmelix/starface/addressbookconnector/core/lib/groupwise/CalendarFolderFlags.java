/*
 * Names the flags a calendar folder can carry, each tied to its XML string by @XmlEnumValue;
 * value() and fromValue convert in both directions, and the constructor string must equal the
 * annotation for a round trip to work.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für CalendarFolderFlags.
 * 
 */
@XmlType(name = "CalendarFolderFlags", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum CalendarFolderFlags {

    @XmlEnumValue("ShowInList")
    SHOW_IN_LIST("ShowInList"),
    @XmlEnumValue("DontIncludeContent")
    DONT_INCLUDE_CONTENT("DontIncludeContent"),
    @XmlEnumValue("Publish")
    PUBLISH("Publish");
    private final String value;

    CalendarFolderFlags(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear search over the three constants; for example "Publish" returns PUBLISH, while
     * "publish" throws.
     */
    public static CalendarFolderFlags fromValue(String v) {
        for (CalendarFolderFlags c: CalendarFolderFlags.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
