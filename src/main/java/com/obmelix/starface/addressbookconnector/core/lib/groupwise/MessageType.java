/*
 * Lists the seven item kinds as constants, each tied to its XML text by XmlEnumValue; value()
 * gives the text back and fromValue maps text to a constant.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "MessageType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum MessageType {

    @XmlEnumValue("Appointment")
    APPOINTMENT("Appointment"),
    @XmlEnumValue("CalendarItem")
    CALENDAR_ITEM("CalendarItem"),
    @XmlEnumValue("DocumentReference")
    DOCUMENT_REFERENCE("DocumentReference"),
    @XmlEnumValue("Mail")
    MAIL("Mail"),
    @XmlEnumValue("Note")
    NOTE("Note"),
    @XmlEnumValue("PhoneMessage")
    PHONE_MESSAGE("PhoneMessage"),
    @XmlEnumValue("Task")
    TASK("Task");
    private final String value;

    MessageType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Walks the constants in declaration order and returns the first whose text equals v exactly;
     * "CalendarItem" gives CALENDAR_ITEM, while "Calendar Item" or null throws
     * IllegalArgumentException.
     */
    public static MessageType fromValue(String v) {
        for (MessageType c : MessageType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
