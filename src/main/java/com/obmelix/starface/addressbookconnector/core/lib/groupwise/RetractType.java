/*
 * Maps the three retract scopes to their exact schema strings, so JAXB and fromValue can translate
 * between XML text and constants.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RetractType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum RetractType {

	@XmlEnumValue("myMailbox")
	MY_MAILBOX("myMailbox"),
	@XmlEnumValue("recipientMailboxes")
	RECIPIENT_MAILBOXES("recipientMailboxes"),
	@XmlEnumValue("allMailboxes")
	ALL_MAILBOXES("allMailboxes");
	private final String value;

	RetractType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Scans the constants in declaration order using case-sensitive equals.
	 * fromValue("allMailboxes") returns ALL_MAILBOXES, while "AllMailboxes" or null throws
	 * IllegalArgumentException carrying the input.
	 */
	public static RetractType fromValue(String v) {
		for (RetractType c : RetractType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
