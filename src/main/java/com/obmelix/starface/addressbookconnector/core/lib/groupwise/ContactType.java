/*
 * Lists the four contact kinds the schema allows, each holding its XML text, so value() returns
 * that text and fromValue turns text back into a constant.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für ContactType.
 * 
 */
@XmlType(name = "ContactType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum ContactType {

    @XmlEnumValue("Contact")
    CONTACT("Contact"),

    @XmlEnumValue("Group")
    GROUP("Group"),

    @XmlEnumValue("Resource")
    RESOURCE("Resource"),

    @XmlEnumValue("Organization")
    ORGANIZATION("Organization");
    private final String value;

    ContactType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static ContactType fromValue(String v) {
        // Scans the constants in declaration order with exact equals; for example "Group" returns
        // GROUP on the second step, while "group" or null matches nothing.
        for (ContactType c: ContactType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // The unmatched input becomes the exception message.
        throw new IllegalArgumentException(v);
    }

}
