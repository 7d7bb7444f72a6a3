package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für NotificationType.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <pre>
 * &lt;simpleType name="NotificationType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SharedAddressBook"/>
 *     &lt;enumeration value="SharedFolder"/>
 *     &lt;enumeration value="SharedCalendar"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "NotificationType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum NotificationType {

    @XmlEnumValue("SharedAddressBook")
    SHARED_ADDRESS_BOOK("SharedAddressBook"),
    @XmlEnumValue("SharedFolder")
    SHARED_FOLDER("SharedFolder"),
    @XmlEnumValue("SharedCalendar")
    SHARED_CALENDAR("SharedCalendar");
    private final String value;

    NotificationType(String v) {
        value = v;
    }

    /**
     * Returns the XML string, not the constant name. For example, SHARED_FOLDER gives
     * "SharedFolder".
     */
    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match on the XML string. An unknown value or null throws
     * IllegalArgumentException, because c.value.equals(null) is false for every constant.
     */
    public static NotificationType fromValue(String v) {
        for (NotificationType c: NotificationType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
