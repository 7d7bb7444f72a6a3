package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CustomType.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="CustomType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="String"/>
 *     &lt;enumeration value="Numeric"/>
 *     &lt;enumeration value="Date"/>
 *     &lt;enumeration value="Binary"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "CustomType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum CustomType {

    @XmlEnumValue("String")
    STRING("String"),
    @XmlEnumValue("Numeric")
    NUMERIC("Numeric"),
    @XmlEnumValue("Date")
    DATE("Date"),
    @XmlEnumValue("Binary")
    BINARY("Binary");

    private final String value;

    CustomType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match on the schema strings: "string" does not match STRING and throws
     * IllegalArgumentException, as does null.
     */
    public static CustomType fromValue(String v) {
        for (CustomType c : CustomType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
