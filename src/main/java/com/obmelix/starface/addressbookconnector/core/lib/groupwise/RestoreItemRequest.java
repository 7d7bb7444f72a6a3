/*
 * Top-level restoreItemRequest message that carries the id and then the item, marshalled field by
 * field through JAXB.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"id", "item"
})
@XmlRootElement(name = "restoreItemRequest")
public class RestoreItemRequest {

	// Both elements are marked required in the generated schema, but the setters accept null and
	// nothing here checks the values before marshalling.
	@XmlElement(required = true)
	protected String id;
	@XmlElement(required = true)
	protected Item item;

	public String getId() {
		return id;
	}

	public void setId(String value) {
		this.id = value;
	}

	public Item getItem() {
		return item;
	}

	public void setItem(Item value) {
		this.item = value;
	}

}
