/*
 * Enumerates how a junk entry's match text is applied, by email or by domain, binding each
 * constant to its XML text.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "JunkMatchType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum JunkMatchType {

	@XmlEnumValue("email")
	EMAIL("email"), @XmlEnumValue("domain")
	DOMAIN("domain");
	private final String value;

	private JunkMatchType(final String v) {
		this.value = v;
	}

	public String value() {
		return this.value;
	}

	/**
	 * Returns the constant whose text equals v exactly; any other input, null included, raises
	 * IllegalArgumentException with v as its message.
	 */
	public static JunkMatchType fromValue(final String v) {
		for (final JunkMatchType c : JunkMatchType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
