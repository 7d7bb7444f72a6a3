/*
 * Describes a link from a mail to another item: the target id, a link type of forward, reply,
 * draft or resend, an optional thread string and an optional copy-attachments flag. All fields are
 * bound directly by JAXB.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LinkInfo", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = { "id", "type", "thread", "copyAttachments" })
public class LinkInfo {

	// id and type are marked required; thread and copyAttachments may be null, and their elements
	// are then omitted.
	@XmlElement(required = true)
	protected String id;
	@XmlElement(required = true)
	protected LinkType type;
	protected String thread;
	protected Boolean copyAttachments;

	public String getId() {
		return this.id;
	}

	public void setId(final String value) {
		this.id = value;
	}

	public LinkType getType() {
		return this.type;
	}

	public void setType(final LinkType value) {
		this.type = value;
	}

	public String getThread() {
		return this.thread;
	}

	public void setThread(final String value) {
		this.thread = value;
	}

	// Returns the Boolean unchanged, so null means unspecified rather than false, and callers must
	// check for null before unboxing.
	public Boolean isCopyAttachments() {
		return this.copyAttachments;
	}

	public void setCopyAttachments(final Boolean value) {
		this.copyAttachments = value;
	}
}
