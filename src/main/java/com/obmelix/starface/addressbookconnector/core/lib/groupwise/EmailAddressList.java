/*
 * Holds a list of email address strings, plus a primary address that is carried as an XML
 * attribute rather than an element.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmailAddressList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
		"email" })
public class EmailAddressList {
	protected List<String>		email;
	// primary is bound as an attribute of the enclosing element, which is why it does not appear
	// in propOrder.
	@XmlAttribute(name = "primary")
	protected String			primary;

	public List<String> getEmail() {
		if (this.email == null)
			this.email = new ArrayList<String>();

		return this.email;
	}

	public String getPrimary() { return this.primary; }
	public void setPrimary(String value) { this.primary = value; }
}
