/*
 * Holds one custom-field definition for a document as a JAXB-bound object that extends Custom. It
 * adds an id, a description, display and validation flags, a text case, numeric limits and lookup
 * tables. Field access means JAXB reads and writes the fields directly rather than through the
 * accessors. The propOrder list fixes the order of the child elements, so a new field must also be
 * added there.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentCustom", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
		"id", "description", "readOnly", "hidden",
		"required", "textCase", "maximumLength", "minimum",
		"maximum", "table", "related" })
public class DocumentCustom extends Custom {
	protected String				id;
	protected String				description;
	protected Boolean				readOnly;
	protected Boolean				hidden;
	protected Boolean				required;
	protected TextCase				textCase;
	protected Integer				maximumLength;
	protected Integer				minimum;
	protected Integer				maximum;
	protected LookupTable			table;
	protected List<LookupTable>		related;

	public String getId() { return this.id; }
	public void setId(String value) { this.id = value; }

	public String getDescription() { return this.description; }
	public void setDescription(String value) { this.description = value; }

	// The Boolean wrappers let null stand for an element that was absent, so callers that unbox
	// the result must check for null first.
	public Boolean isReadOnly() { return this.readOnly; }
	public void setReadOnly(Boolean value) { this.readOnly = value; }

	public Boolean isHidden() { return this.hidden; }
	public void setHidden(Boolean value) { this.hidden = value; }

	public Boolean isRequired() { return this.required; }
	public void setRequired(Boolean value) { this.required = value; }

	public TextCase getTextCase() { return this.textCase; }
	public void setTextCase(TextCase value) { this.textCase = value; }

	public Integer getMaximumLength() { return this.maximumLength; }
	public void setMaximumLength(Integer value) { this.maximumLength = value; }

	public Integer getMinimum() { return this.minimum; }
	public void setMinimum(Integer value) { this.minimum = value; }

	public Integer getMaximum() { return this. maximum; }
	public void setMaximum(Integer value) { this.maximum = value; }

	public LookupTable getTable() { return this.table; }
	public void setTable(LookupTable value) { this.table = value; }

	// Creates the list on the first call, so it never returns null. The returned list is the live
	// field and there is no setter, so callers fill related by adding to it.
	public List<LookupTable> getRelated() {
		if (this.related == null)
			this.related = new ArrayList<LookupTable>();

		return this.related;
	}
}
