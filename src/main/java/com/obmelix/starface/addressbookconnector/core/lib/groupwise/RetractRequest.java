/*
 * Top-level retractRequest message naming the items to act on, plus an optional comment, two flags
 * and a retract type. JAXB writes them in the listed order and leaves out fields that are null.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"items", "comment", "retractingAllInstances", "retractCausedByResend", "retractType"
})
@XmlRootElement(name = "retractRequest")
public class RetractRequest {

	// The only required element: the references to the items the request applies to.
	@XmlElement(required = true)
	protected ItemRefList items;
	protected String comment;
	// An xs:unsignedInt can reach 4294967295, which is beyond the range of Java int, so the field
	// is a Long.
	@XmlSchemaType(name = "unsignedInt")
	protected Long retractingAllInstances;
	protected Boolean retractCausedByResend;
	protected RetractType retractType;

	public ItemRefList getItems() {
		return items;
	}

	public void setItems(ItemRefList value) {
		this.items = value;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String value) {
		this.comment = value;
	}

	public Long getRetractingAllInstances() {
		return retractingAllInstances;
	}

	public void setRetractingAllInstances(Long value) {
		this.retractingAllInstances = value;
	}

	// Returns the boxed value, so unboxing it into a boolean throws NullPointerException when the
	// flag was never set.
	public Boolean isRetractCausedByResend() {
		return retractCausedByResend;
	}

	public void setRetractCausedByResend(Boolean value) {
		this.retractCausedByResend = value;
	}

	public RetractType getRetractType() {
		return retractType;
	}

	public void setRetractType(RetractType value) {
		this.retractType = value;
	}

}
