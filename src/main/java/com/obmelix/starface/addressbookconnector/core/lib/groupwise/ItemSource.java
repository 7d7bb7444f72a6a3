package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ItemSource.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ItemSource">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="received"/>
 *     &lt;enumeration value="sent"/>
 *     &lt;enumeration value="draft"/>
 *     &lt;enumeration value="personal"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ItemSource", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum ItemSource {

    /**
     * The strings are lower case, unlike ItemClass. fromValue matches case-sensitively, so "Sent"
     * throws IllegalArgumentException.
     */
    @XmlEnumValue("received")
    RECEIVED("received"),
    @XmlEnumValue("sent")
    SENT("sent"),
    @XmlEnumValue("draft")
    DRAFT("draft"),
    @XmlEnumValue("personal")
    PERSONAL("personal");
    private final String value;

    ItemSource(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static ItemSource fromValue(String v) {
        for (ItemSource c: ItemSource.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
