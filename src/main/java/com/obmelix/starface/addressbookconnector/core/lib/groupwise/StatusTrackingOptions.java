/*
 * Lists the four text values of the StatusTrackingOptions XML enumeration as Java constants, with
 * value() and fromValue() converting in both directions. StatusTracking uses it as its element
 * content.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StatusTrackingOptions", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum StatusTrackingOptions {

    @XmlEnumValue("None")
    NONE("None"),
    @XmlEnumValue("Delivered")
    DELIVERED("Delivered"),
    @XmlEnumValue("DeliveredAndOpened")
    DELIVERED_AND_OPENED("DeliveredAndOpened"),
    @XmlEnumValue("All")
    ALL("All");
    private final String value;

    StatusTrackingOptions(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches exact, case-sensitive text against each constant, so "All" gives ALL, while "all" or
     * null ends in IllegalArgumentException with the input as the message.
     */
    public static StatusTrackingOptions fromValue(String v) {
        for (StatusTrackingOptions c: StatusTrackingOptions.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
