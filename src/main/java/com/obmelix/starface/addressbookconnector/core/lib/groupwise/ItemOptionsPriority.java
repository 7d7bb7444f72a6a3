package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ItemOptionsPriority.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ItemOptionsPriority">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="High"/>
 *     &lt;enumeration value="Standard"/>
 *     &lt;enumeration value="Low"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ItemOptionsPriority", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum ItemOptionsPriority {

    /**
     * fromValue compares these strings case-sensitively. "high" or null throws
     * IllegalArgumentException.
     */
    @XmlEnumValue("High")
    HIGH("High"),
    @XmlEnumValue("Standard")
    STANDARD("Standard"),
    @XmlEnumValue("Low")
    LOW("Low");
    private final String value;

    ItemOptionsPriority(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static ItemOptionsPriority fromValue(String v) {
        for (ItemOptionsPriority c: ItemOptionsPriority.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
