/*
 * Models the markPrivateRequest root element, whose one required child, items, is an ItemRefList;
 * JAXB binds the field directly, and the getter and setter pass it through unchanged.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "items" })
@XmlRootElement(name = "markPrivateRequest")
public class MarkPrivateRequest {

	@XmlElement(required = true)
	protected ItemRefList items;

	public ItemRefList getItems() {
		return this.items;
	}

	public void setItems(final ItemRefList value) {
		this.items = value;
	}
}
