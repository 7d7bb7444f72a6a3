/*
 * Two optional boolean elements, signed then encrypted, that JAXB binds through the fields.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SMimeOperation", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
		"signed", "encrypted"
})
public class SMimeOperation {

	protected Boolean signed;
	protected Boolean encrypted;

	// Returns a Boolean, so callers must treat null as an absent element before unboxing.
	public Boolean isSigned() {
		return signed;
	}

	public void setSigned(Boolean value) {
		this.signed = value;
	}

	public Boolean isEncrypted() {
		return encrypted;
	}

	public void setEncrypted(Boolean value) {
		this.encrypted = value;
	}

}
