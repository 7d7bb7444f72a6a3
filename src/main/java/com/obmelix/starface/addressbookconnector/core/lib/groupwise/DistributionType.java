/*
 * Enumerates the four recipient roles TO, CC, BC and replyTo, each with its XML token.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DistributionType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum DistributionType {

    TO("TO"),
    CC("CC"),
    BC("BC"),
    @XmlEnumValue("replyTo")
    REPLY_TO("replyTo");
    private final String value;

    DistributionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static DistributionType fromValue(String v) {
        for (DistributionType c : DistributionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
