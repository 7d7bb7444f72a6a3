/*
 * Carries one junk-mail handling rule as a JAXB bean bound by field access: a match string with
 * its match type, the list it belongs to, and usage and change metadata. Elements are written in
 * propOrder sequence. Only match and matchType are marked required; the other fields may stay
 * null, and JAXB then leaves their elements out.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JunkEntry", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = { "id", "match", "matchType", "listType", "useCount", "lastUsed", "version",
	"modified" })
public class JunkEntry {

	protected String id;
	// Marked required, and read together with matchType, which says whether this text is applied
	// as an email or as a domain.
	@XmlElement(required = true)
	protected String match;
	@XmlElement(required = true)
	protected JunkMatchType matchType;
	// Names the junk, block or trust list that holds the entry; it is optional, so null when the
	// element is absent.
	protected JunkHandlingListType listType;
	protected Integer useCount;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar lastUsed;
	// Mapped to the schema's unsignedInt type, whose range up to 4294967295 exceeds int, so the
	// field is a Long.
	@XmlSchemaType(name = "unsignedInt")
	protected Long version;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar modified;

	public String getId() {
		return this.id;
	}

	public void setId(final String value) {
		this.id = value;
	}

	public String getMatch() {
		return this.match;
	}

	public void setMatch(final String value) {
		this.match = value;
	}

	public JunkMatchType getMatchType() {
		return this.matchType;
	}

	public void setMatchType(final JunkMatchType value) {
		this.matchType = value;
	}

	public JunkHandlingListType getListType() {
		return this.listType;
	}

	public void setListType(final JunkHandlingListType value) {
		this.listType = value;
	}

	public Integer getUseCount() {
		return this.useCount;
	}

	public void setUseCount(final Integer value) {
		this.useCount = value;
	}

	public XMLGregorianCalendar getLastUsed() {
		return this.lastUsed;
	}

	public void setLastUsed(final XMLGregorianCalendar value) {
		this.lastUsed = value;
	}

	public Long getVersion() {
		return this.version;
	}

	public void setVersion(final Long value) {
		this.version = value;
	}

	public XMLGregorianCalendar getModified() {
		return this.modified;
	}

	public void setModified(final XMLGregorianCalendar value) {
		this.modified = value;
	}
}
