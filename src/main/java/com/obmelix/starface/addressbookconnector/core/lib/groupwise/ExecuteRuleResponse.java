/*
 * Binds the root element executeRuleResponse, whose only content is a required Status.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"status" })
@XmlRootElement(name = "executeRuleResponse")
public class ExecuteRuleResponse {
	@XmlElement(required = true)
	protected Status		status;

	public Status getStatus() { return this.status; }
	public void setStatus(Status value) { this.status = value; }

}
