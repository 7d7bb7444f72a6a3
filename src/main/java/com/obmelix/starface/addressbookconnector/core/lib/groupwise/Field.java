/*
 * Enumerates the item field names that the event schema uses, each constant holding the exact text
 * that goes on the wire. JAXB reads the @XmlEnumValue on each constant to map XML text to a
 * constant and back, while value() and fromValue() let code do the same mapping by hand. The type
 * lives in the events namespace, unlike the filter and folder types beside it, which sit in the
 * types namespace.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Field", namespace = "http://schemas.novell.com/2005/01/GroupWise/events")
@XmlEnum
public enum Field {

    @XmlEnumValue("AcceptLevel")
    ACCEPT_LEVEL("AcceptLevel"),
    @XmlEnumValue("Alarm")
    ALARM("Alarm"),
    @XmlEnumValue("AllDayEvent")
    ALL_DAY_EVENT("AllDayEvent"),
    @XmlEnumValue("Attachment")
    ATTACHMENT("Attachment"),
    @XmlEnumValue("Category")
    CATEGORY("Category"),
    @XmlEnumValue("Checklist")
    CHECKLIST("Checklist"),
    @XmlEnumValue("Classification")
    CLASSIFICATION("Classification"),
    @XmlEnumValue("Contact")
    CONTACT("Contact"),
    @XmlEnumValue("DueDate")
    DUE_DATE("DueDate"),
    @XmlEnumValue("Duration")
    DURATION("Duration"),
    @XmlEnumValue("EmailAddress")
    EMAIL_ADDRESS("EmailAddress"),
    @XmlEnumValue("ExpirationDate")
    EXPIRATION_DATE("ExpirationDate"),
    @XmlEnumValue("Hidden")
    HIDDEN("Hidden"),
    @XmlEnumValue("IMAddress")
    IM_ADDRESS("IMAddress"),
    @XmlEnumValue("MessageBody")
    MESSAGE_BODY("MessageBody"),
    @XmlEnumValue("Name")
    NAME("Name"),
    @XmlEnumValue("Organization")
    ORGANIZATION("Organization"),
    @XmlEnumValue("Owner")
    OWNER("Owner"),
    @XmlEnumValue("Parent")
    PARENT("Parent"),
    @XmlEnumValue("PersonalSubject")
    PERSONAL_SUBJECT("PersonalSubject"),
    @XmlEnumValue("PhoneNumber")
    PHONE_NUMBER("PhoneNumber"),
    @XmlEnumValue("Picture")
    PICTURE("Picture"),
    @XmlEnumValue("Place")
    PLACE("Place"),
    @XmlEnumValue("PostalAddress")
    POSTAL_ADDRESS("PostalAddress"),
    @XmlEnumValue("RecipientStatus")
    RECIPIENT_STATUS("RecipientStatus"),
    @XmlEnumValue("Rights")
    RIGHTS("Rights"),
    @XmlEnumValue("Security")
    SECURITY("Security"),
    @XmlEnumValue("SendPriority")
    SEND_PRIORITY("SendPriority"),
    @XmlEnumValue("StartDate")
    START_DATE("StartDate"),
    @XmlEnumValue("Subject")
    SUBJECT("Subject"),
    @XmlEnumValue("TaskCategory")
    TASK_CATEGORY("TaskCategory"),
    @XmlEnumValue("TaskPriority")
    TASK_PRIORITY("TaskPriority");
    private final String value;

    Field(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans every constant in declaration order and returns the first whose text equals v exactly,
     * case included: "DueDate" gives DUE_DATE, but "duedate" or null matches nothing and ends in
     * an IllegalArgumentException carrying v as its message.
     */
    public static Field fromValue(String v) {
        for (Field c : Field.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
