/*
 * Maps the logoutResponse root element, whose single required child is a status; JAXB sets the
 * field directly, and getStatus() returns it, or null if the element was absent.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "status" })
@XmlRootElement(name = "logoutResponse")
public class LogoutResponse {

	@XmlElement(required = true)
	protected Status status;

	public Status getStatus() {
		return this.status;
	}

	public void setStatus(final Status value) {
		this.status = value;
	}
}
