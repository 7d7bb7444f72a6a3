/*
 * Enumerates the three message-list selectors All, Modified and New, tying each constant to its
 * exact XML text through XmlEnumValue.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "MessageList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum MessageList {

    @XmlEnumValue("All")
    ALL("All"),
    @XmlEnumValue("Modified")
    MODIFIED("Modified"),
    @XmlEnumValue("New")
    NEW("New");
    private final String value;

    MessageList(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches by exact, case-sensitive equality, so "New" gives NEW while "new" or null throws
     * IllegalArgumentException carrying the input.
     */
    public static MessageList fromValue(String v) {
        for (MessageList c : MessageList.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
