/*
 * Top-level restoreItemResponse message that JAXB fills from the reply: an optional id followed by
 * a required status.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"id", "status"
})
@XmlRootElement(name = "restoreItemResponse")
public class RestoreItemResponse {

	// This field is not marked required, so it may be null after unmarshalling. Only status is
	// demanded by the schema.
	protected String id;
	@XmlElement(required = true)
	protected Status status;

	public String getId() {
		return id;
	}

	public void setId(String value) {
		this.id = value;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status value) {
		this.status = value;
	}

}
