/*
 * Enumerates the three junk handling lists for JAXB, binding each constant to its lowercase XML
 * text.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "JunkHandlingListType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum JunkHandlingListType {

	@XmlEnumValue("junk")
	JUNK("junk"), @XmlEnumValue("block")
	BLOCK("block"), @XmlEnumValue("trust")
	TRUST("trust");
	private final String value;

	private JunkHandlingListType(final String v) {
		this.value = v;
	}

	public String value() {
		return this.value;
	}

	/**
	 * Looks up the constant by exact, case-sensitive text: "block" yields BLOCK, while "Block", an
	 * unknown word or null throws IllegalArgumentException.
	 */
	public static JunkHandlingListType fromValue(final String v) {
		for (final JunkHandlingListType c : JunkHandlingListType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
