/*
 * Lists the four link kinds with their lowercase XML text for JAXB binding.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LinkType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum LinkType {

	@XmlEnumValue("forward")
	FORWARD("forward"), @XmlEnumValue("reply")
	REPLY("reply"), @XmlEnumValue("draft")
	DRAFT("draft"), @XmlEnumValue("resend")
	RESEND("resend");
	private final String value;

	private LinkType(final String v) {
		this.value = v;
	}

	public String value() {
		return this.value;
	}

	/**
	 * Scans values() for an exact match: "reply" gives REPLY, while "Reply" or null throws
	 * IllegalArgumentException holding the input.
	 */
	public static LinkType fromValue(final String v) {
		for (final LinkType c : LinkType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
