/*
 * Maps each attachment option to the exact string used in the XML, so JAXB writes and reads the
 * constants by those strings rather than by their Java names; fromValue gives the same lookup to
 * code outside JAXB.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für AttachmentFlags.
 * 
 */
@XmlType(name = "AttachmentFlags", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum AttachmentFlags {

    @XmlEnumValue("ComputeHash")
    COMPUTE_HASH("ComputeHash"),
    @XmlEnumValue("Deflate")
    DEFLATE("Deflate"),
    @XmlEnumValue("ReturnData")
    RETURN_DATA("ReturnData"),
    @XmlEnumValue("ReturnPath")
    RETURN_PATH("ReturnPath"),
    @XmlEnumValue("Mime")
    MIME("Mime");
    private final String value;

    AttachmentFlags(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive; an unknown string, or null, ends the loop without a
     * match and throws IllegalArgumentException.
     */
    public static AttachmentFlags fromValue(String v) {
        for (AttachmentFlags c: AttachmentFlags.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
