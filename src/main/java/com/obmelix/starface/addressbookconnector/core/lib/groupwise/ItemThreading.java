/*
 * Holds an item's threading data as a JAXB bean bound by field access: an id string and a parent
 * string, written in that order, either left null when absent.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemThreading", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = { "id", "parent" })
public class ItemThreading {

	protected String id;
	protected String parent;

	public String getId() {
		return this.id;
	}

	public void setId(final String value) {
		this.id = value;
	}

	public String getParent() {
		return this.parent;
	}

	public void setParent(final String value) {
		this.parent = value;
	}
}
