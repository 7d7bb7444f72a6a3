package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RecipientType.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="RecipientType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="User"/>
 *     &lt;enumeration value="Resource"/>
 *     &lt;enumeration value="PersonalGroup"/>
 *     &lt;enumeration value="SystemGroup"/>
 *     &lt;enumeration value="PersonalGroupMember"/>
 *     &lt;enumeration value="SystemGroupMember"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "RecipientType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum RecipientType {
    /**
     * Constant names differ from the XML strings. The XML uses the mixed-case values such as
     * PersonalGroup, which value() returns.
     */
    @XmlEnumValue("User")
    USER("User"),

    @XmlEnumValue("Resource")
    RESOURCE("Resource"),

    @XmlEnumValue("PersonalGroup")
    PERSONAL_GROUP("PersonalGroup"),

    @XmlEnumValue("SystemGroup")
    SYSTEM_GROUP("SystemGroup"),

    @XmlEnumValue("PersonalGroupMember")
    PERSONAL_GROUP_MEMBER("PersonalGroupMember"),

    @XmlEnumValue("SystemGroupMember")
    SYSTEM_GROUP_MEMBER("SystemGroupMember");
    private final String value;

    RecipientType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match on the XML string, so user gives no match. An unknown value or
     * null throws IllegalArgumentException.
     */
    public static RecipientType fromValue(String v) {
        for (RecipientType c : RecipientType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
