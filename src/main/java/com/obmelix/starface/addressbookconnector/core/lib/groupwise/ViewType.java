/*
 * Maps the ViewType schema strings to enum constants; JAXB uses the @XmlEnumValue annotations, and
 * value() and fromValue() give Java code the same mapping.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ViewType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum ViewType {

    @XmlEnumValue("details")
    DETAILS("details"),
    @XmlEnumValue("largeIcons")
    LARGE_ICONS("largeIcons"),
    @XmlEnumValue("smallIcon")
    SMALL_ICON("smallIcon"),
    @XmlEnumValue("list")
    LIST("list"),
    @XmlEnumValue("discussion")
    DISCUSSION("discussion"),
    @XmlEnumValue("calendar")
    CALENDAR("calendar"),
    @XmlEnumValue("tasklist")
    TASKLIST("tasklist"),
    @XmlEnumValue("panel")
    PANEL("panel"),
    @XmlEnumValue("addressCards")
    ADDRESS_CARDS("addressCards");
    private final String value;

    ViewType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches v exactly against each stored string, so "smallIcon" yields SMALL_ICON but
     * "smallIcons" does not; a miss, including null, throws IllegalArgumentException.
     */
    public static ViewType fromValue(String v) {
        for (ViewType c: ViewType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
