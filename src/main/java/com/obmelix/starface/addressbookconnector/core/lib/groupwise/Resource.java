/*
 * Holds one address-book resource entry for XML binding. JAXB reads and writes the four fields
 * directly. It emits phone, resourceType, email and owner in that order, after whatever elements
 * the AddressBookItem superclass contributes.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Resource", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
		"phone", "resourceType", "email", "owner"
})
public class Resource extends AddressBookItem {

	protected String phone;
	protected String resourceType;
	protected String email;
	// Holds a reference to the owning item rather than an embedded copy. It is null when no owner
	// element was read or set.
	protected ItemRef owner;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String value) {
		this.phone = value;
	}

	public String getResourceType() {
		return resourceType;
	}

	public void setResourceType(String value) {
		this.resourceType = value;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String value) {
		this.email = value;
	}

	public ItemRef getOwner() {
		return owner;
	}

	public void setOwner(ItemRef value) {
		this.owner = value;
	}

}
