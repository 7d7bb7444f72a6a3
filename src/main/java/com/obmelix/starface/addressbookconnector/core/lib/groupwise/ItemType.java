/*
 * Maps the item kind names of the events schema onto Java constants for JAXB. Each constant keeps
 * its exact XML text, which value() returns and fromValue() turns back into a constant.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ItemType", namespace = "http://schemas.novell.com/2005/01/GroupWise/events")
@XmlEnum
public enum ItemType {

	@XmlEnumValue("AddressBookItem")
	ADDRESS_BOOK_ITEM("AddressBookItem"), @XmlEnumValue("Appointment")
	APPOINTMENT("Appointment"), @XmlEnumValue("CalendarItem")
	CALENDAR_ITEM("CalendarItem"), @XmlEnumValue("Contact")
	CONTACT("Contact"), @XmlEnumValue("Group")
	GROUP("Group"), @XmlEnumValue("Mail")
	MAIL("Mail"), @XmlEnumValue("Note")
	NOTE("Note"), @XmlEnumValue("Organization")
	ORGANIZATION("Organization"), @XmlEnumValue("PhoneMessage")
	PHONE_MESSAGE("PhoneMessage"), @XmlEnumValue("Resource")
	RESOURCE("Resource"), @XmlEnumValue("Task")
	TASK("Task"), @XmlEnumValue("DocumentRef")
	DOCUMENT_REF("DocumentRef");
	private final String value;

	private ItemType(final String v) {
		this.value = v;
	}

	public String value() {
		return this.value;
	}

	/**
	 * Scans all constants and compares with equals, so matching is exact and case-sensitive:
	 * "Contact" gives CONTACT, while "contact" or null matches nothing and throws
	 * IllegalArgumentException carrying the input.
	 */
	public static ItemType fromValue(final String v) {
		for (final ItemType c : ItemType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
