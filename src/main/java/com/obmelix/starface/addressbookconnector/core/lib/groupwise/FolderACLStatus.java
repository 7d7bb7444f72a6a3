/*
 * Names the states a folder access entry can be in, from pending and accepted to deleted, opened
 * and owner, each with its lowercase wire text.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "FolderACLStatus", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum FolderACLStatus {

    @XmlEnumValue("pending")
    PENDING("pending"),
    @XmlEnumValue("accepted")
    ACCEPTED("accepted"),
    @XmlEnumValue("deleted")
    DELETED("deleted"),
    @XmlEnumValue("opened")
    OPENED("opened"),
    @XmlEnumValue("owner")
    OWNER("owner");
    private final String value;

    FolderACLStatus(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup: "accepted" returns ACCEPTED, while "Accepted" or null throws
     * IllegalArgumentException.
     */
    public static FolderACLStatus fromValue(String v) {
        for (FolderACLStatus c : FolderACLStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
