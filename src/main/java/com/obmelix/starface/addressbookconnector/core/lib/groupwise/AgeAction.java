package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f?r AgeAction.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="AgeAction">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="archive"/>
 *     &lt;enumeration value="delete"/>
 *     &lt;enumeration value="retain"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "AgeAction", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum AgeAction {

    @XmlEnumValue("archive")
    ARCHIVE("archive"),
    @XmlEnumValue("delete")
    DELETE("delete"),
    @XmlEnumValue("retain")
    RETAIN("retain");
    private final String value;

    AgeAction(String v) {
        value = v;
    }

    /**
     * value() returns the lowercase text written to XML, which differs from name().
     */
    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "Archive" throws. Unknown input throws
     * IllegalArgumentException with the input as its message, and null throws too.
     */
    public static AgeAction fromValue(String v) {
        for (AgeAction c : AgeAction.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
