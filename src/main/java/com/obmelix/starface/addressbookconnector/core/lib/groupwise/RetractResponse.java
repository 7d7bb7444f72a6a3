/*
 * Top-level retractResponse message whose only content is the required status element.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"status"
})
@XmlRootElement(name = "retractResponse")
public class RetractResponse {

	// Filled by JAXB on unmarshalling. Unlike the restore response, there is no id element
	// alongside it.
	@XmlElement(required = true)
	protected Status status;

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status value) {
		this.status = value;
	}

}
