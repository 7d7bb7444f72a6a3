/*
 * Lists the action kinds a RuleAction can hold, each with its exact case-sensitive XML string.
 * JAXB uses the XmlEnumValue names, and fromValue applies the same mapping by hand.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RuleActionType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum RuleActionType {

	@XmlEnumValue("Accept")
	ACCEPT("Accept"),
	@XmlEnumValue("Archive")
	ARCHIVE("Archive"),
	@XmlEnumValue("Category")
	CATEGORY("Category"),
	@XmlEnumValue("Delegate")
	DELEGATE("Delegate"),
	@XmlEnumValue("Delete")
	DELETE("Delete"),
	@XmlEnumValue("Forward")
	FORWARD("Forward"),
	@XmlEnumValue("Link")
	LINK("Link"),
	@XmlEnumValue("MarkPrivate")
	MARK_PRIVATE("MarkPrivate"),
	@XmlEnumValue("MarkRead")
	MARK_READ("MarkRead"),
	@XmlEnumValue("MarkUnread")
	MARK_UNREAD("MarkUnread"),
	@XmlEnumValue("Move")
	MOVE("Move"),
	@XmlEnumValue("Purge")
	PURGE("Purge"),
	@XmlEnumValue("Reply")
	REPLY("Reply"),
	@XmlEnumValue("ReplyWithText")
	REPLY_WITH_TEXT("ReplyWithText"),
	@XmlEnumValue("Send")
	SEND("Send"),
	@XmlEnumValue("StopRules")
	STOP_RULES("StopRules"),
	@XmlEnumValue("FlatForward")
	FLAT_FORWARD("FlatForward"),
	@XmlEnumValue("SimpleForward")
	SIMPLE_FORWARD("SimpleForward"),
	@XmlEnumValue("Unknown")
	UNKNOWN("Unknown");
	/**
	 * The schema string of the constant, as returned by value(). It differs from name(); for
	 * example, MARK_PRIVATE has the value MarkPrivate.
	 */
	private final String value;

	RuleActionType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Scans the constants in declaration order using equals. fromValue("ReplyWithText") returns
	 * REPLY_WITH_TEXT. "replywithtext" or any unlisted string throws IllegalArgumentException
	 * rather than falling back to UNKNOWN. Null also throws, since equals(null) is false.
	 */
	public static RuleActionType fromValue(String v) {
		for (RuleActionType c : RuleActionType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
