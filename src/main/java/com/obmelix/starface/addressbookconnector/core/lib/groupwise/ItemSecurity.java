package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ItemSecurity.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ItemSecurity">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Normal"/>
 *     &lt;enumeration value="Proprietary"/>
 *     &lt;enumeration value="Confidential"/>
 *     &lt;enumeration value="Secret"/>
 *     &lt;enumeration value="TopSecret"/>
 *     &lt;enumeration value="ForYourEyesOnly"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ItemSecurity", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum ItemSecurity {

    @XmlEnumValue("Normal")
    NORMAL("Normal"),
    @XmlEnumValue("Proprietary")
    PROPRIETARY("Proprietary"),
    @XmlEnumValue("Confidential")
    CONFIDENTIAL("Confidential"),
    @XmlEnumValue("Secret")
    SECRET("Secret"),
    @XmlEnumValue("TopSecret")
    TOP_SECRET("TopSecret"),
    @XmlEnumValue("ForYourEyesOnly")
    FOR_YOUR_EYES_ONLY("ForYourEyesOnly");
    private final String value;

    ItemSecurity(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match. Null or any unlisted string, such as "Top Secret", throws
     * IllegalArgumentException.
     */
    public static ItemSecurity fromValue(String v) {
        for (ItemSecurity c: ItemSecurity.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
