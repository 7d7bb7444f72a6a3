package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CursorSeek.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="CursorSeek">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="current"/>
 *     &lt;enumeration value="start"/>
 *     &lt;enumeration value="end"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "CursorSeek", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum CursorSeek {

    @XmlEnumValue("current")
    CURRENT("current"),
    @XmlEnumValue("start")
    START("start"),
    @XmlEnumValue("end")
    END("end");

    private final String value;

    CursorSeek(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Maps XML text back to a constant by exact, case-sensitive comparison. "Start" or null
     * matches nothing and throws IllegalArgumentException carrying the input.
     */
    public static CursorSeek fromValue(String v) {
        for (CursorSeek c : CursorSeek.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
