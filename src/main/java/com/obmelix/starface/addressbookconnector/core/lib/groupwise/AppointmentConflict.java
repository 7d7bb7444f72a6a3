package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f?r AppointmentConflict.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="AppointmentConflict">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Yes"/>
 *     &lt;enumeration value="No"/>
 *     &lt;enumeration value="Ignore"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "AppointmentConflict", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum AppointmentConflict {

    @XmlEnumValue("Yes")
    YES("Yes"),
    @XmlEnumValue("No")
    NO("No"),
    @XmlEnumValue("Ignore")
    IGNORE("Ignore");
    private final String value;

    AppointmentConflict(String v) {
        value = v;
    }

    /**
     * This returns "Yes", "No" or "Ignore", not the constant names YES, NO and IGNORE.
     */
    public String value() {
        return value;
    }

    /**
     * Lookup is exact and case-sensitive against the capitalized wire text, so "yes" or "YES"
     * throws IllegalArgumentException. Null also throws, with a null message.
     */
    public static AppointmentConflict fromValue(String v) {
        for (AppointmentConflict c : AppointmentConflict.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
