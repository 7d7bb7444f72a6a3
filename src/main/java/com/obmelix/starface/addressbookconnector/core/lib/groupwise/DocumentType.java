/*
 * Describes a document type by name, life, maximum version count and age action, bound field by
 * field to XML in the listed order.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
		"name", "life", "maximumVersions", "ageAction" })
public class DocumentType {
	// required=true marks name as a mandatory element in the schema mapping, while the other three
	// fields are optional and may stay null.
	@XmlElement(required = true)
	protected String		name;
	// life and maximumVersions are unsignedInt in XML, so they are held in Long to cover values up
	// to 4294967295.
	@XmlSchemaType(name = "unsignedInt")
	protected Long			life;
	@XmlSchemaType(name = "unsignedInt")
	protected Long			maximumVersions;
	protected AgeAction		ageAction;

	public String getName() { return this.name; }
	public void setName(String value) { this.name = value; }

	public Long getLife() { return this.life; }
	public void setLife(Long value) { this.life = value; }

	public Long getMaximumVersions() { return this.maximumVersions; }
	public void setMaximumVersions(Long value) { this.maximumVersions = value; }

	public AgeAction getAgeAction() { return this.ageAction; }
	public void setAgeAction(AgeAction value) { this.ageAction = value; }
}
