/*
 * Extends Item with the description, domain and post office strings of a document library, mapped
 * by JAXB field access. The inherited Item elements come first, followed by these three in
 * propOrder sequence.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Item Type that represents a document library.
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Library", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = { "description", "domain", "postOffice" })
public class Library extends Item {

	// All three fields are optional and stay null unless they are set or read from XML.
	protected String description;
	protected String domain;
	protected String postOffice;

	public String getDescription() {
		return this.description;
	}

	public void setDescription(final String value) {
		this.description = value;
	}

	public String getDomain() {
		return this.domain;
	}

	public void setDomain(final String value) {
		this.domain = value;
	}

	public String getPostOffice() {
		return this.postOffice;
	}

	public void setPostOffice(final String value) {
		this.postOffice = value;
	}
}
