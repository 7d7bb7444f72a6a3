/*
 * Extends BoxEntry with the fields of a mail message and serves as the base for calendar items,
 * phone messages, document references and shared notifications. XmlSeeAlso registers those
 * subtypes with the JAXB context so they can be read where a Mail is expected. Child elements
 * follow the inherited ones in propOrder sequence, while internet, stub and mime are written as
 * XML attributes of the element rather than as children. No field is marked required. The link and
 * xField lists have no setters and are created empty on the first getter call; the other fields
 * stay null until set or unmarshalled.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Item Type that represents a mail message.
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Mail", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = { "subject", "originalSubject", "subjectPrefix", "distribution", "message", "attachments",
		"options", "link", "hasAttachment", "size", "subType", "nntpOrImap", "smimeType", "checklist", "xField", "originalId", "archiveId", "threading", "retentionModified", "rssURL",
		"junkMailEvaluation", "junkMailSettings", "globalSignatureInternalId", "totals" })
@XmlSeeAlso({ CalendarItem.class, PhoneMessage.class, DocumentRef.class, SharedNotification.class })
public class Mail extends BoxEntry {

	// subject, originalSubject and subjectPrefix are separate strings; nothing here derives one
	// from another.
	protected String subject;
	protected String originalSubject;
	protected String subjectPrefix;
	protected Distribution distribution;
	protected MessageBody message;
	protected AttachmentInfo attachments;
	protected ItemOptions options;
	// Links to related items; they can only be reached through getLink(), which never returns
	// null.
	protected List<LinkInfo> link;
	// defaultValue "0" applies only when JAXB reads an empty element. A missing element leaves the
	// field null, and for this Boolean "0" reads as false.
	@XmlElement(defaultValue = "0")
	protected Boolean hasAttachment;
	// Follows the same default rule: an empty size element gives 0 and a missing one leaves null,
	// so unboxing needs a null check.
	@XmlElement(defaultValue = "0")
	protected Integer size;
	protected String subType;
	protected Boolean nntpOrImap;
	protected SMimeOperation smimeType;
	protected ChecklistInfo checklist;
	// Holds repeated xField strings in document order; like link, it is exposed only as a list
	// returned by the getter.
	protected List<String> xField;
	protected String originalId;
	protected String archiveId;
	protected ItemThreading threading;
	// Held as an XMLGregorianCalendar through the schema dateTime mapping; null when the element
	// is absent.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar retentionModified;
	protected String rssURL;
	// junkMailEvaluation and junkMailSettings share the TextLines type but are separate elements.
	protected TextLines junkMailEvaluation;
	protected TextLines junkMailSettings;
	protected String globalSignatureInternalId;
	protected SendTotals totals;
	// internet, stub and mime map to attributes on the Mail element, not to child elements; null
	// means the attribute is absent, not false.
	@XmlAttribute(name = "internet")
	protected Boolean internet;
	@XmlAttribute(name = "stub")
	protected Boolean stub;
	@XmlAttribute(name = "mime")
	protected Boolean mime;

	public String getSubject() {
		return this.subject;
	}

	public void setSubject(final String value) {
		this.subject = value;
	}

	public String getOriginalSubject() {
		return this.originalSubject;
	}

	public void setOriginalSubject(final String value) {
		this.originalSubject = value;
	}

	public String getSubjectPrefix() {
		return this.subjectPrefix;
	}

	public void setSubjectPrefix(final String value) {
		this.subjectPrefix = value;
	}

	public Distribution getDistribution() {
		return this.distribution;
	}

	public void setDistribution(final Distribution value) {
		this.distribution = value;
	}

	public MessageBody getMessage() {
		return this.message;
	}

	public void setMessage(final MessageBody value) {
		this.message = value;
	}

	public AttachmentInfo getAttachments() {
		return this.attachments;
	}

	public void setAttachments(final AttachmentInfo value) {
		this.attachments = value;
	}

	public ItemOptions getOptions() {
		return this.options;
	}

	public void setOptions(final ItemOptions value) {
		this.options = value;
	}

	// Creates the list lazily so callers can add links directly. With no setter, the returned list
	// is the only way to change the links, and JAXB fills the same field.
	public List<LinkInfo> getLink() {
		if (this.link == null) {
			this.link = new ArrayList<LinkInfo>();
		}
		return this.link;
	}

	// Returns the raw Boolean, so null for an absent element must be told apart from false before
	// unboxing.
	public Boolean isHasAttachment() {
		return this.hasAttachment;
	}

	public void setHasAttachment(final Boolean value) {
		this.hasAttachment = value;
	}

	public Integer getSize() {
		return this.size;
	}

	public void setSize(final Integer value) {
		this.size = value;
	}

	public String getSubType() {
		return this.subType;
	}

	public void setSubType(final String value) {
		this.subType = value;
	}

	public Boolean isNntpOrImap() {
		return this.nntpOrImap;
	}

	public void setNntpOrImap(final Boolean value) {
		this.nntpOrImap = value;
	}

	public SMimeOperation getSmimeType() {
		return this.smimeType;
	}

	public void setSmimeType(final SMimeOperation value) {
		this.smimeType = value;
	}

	public ChecklistInfo getChecklist() {
		return this.checklist;
	}

	public void setChecklist(final ChecklistInfo value) {
		this.checklist = value;
	}

	// Uses the same lazy pattern as getLink(): the result is never null, and edits go straight
	// into the field.
	public List<String> getXField() {
		if (this.xField == null) {
			this.xField = new ArrayList<String>();
		}
		return this.xField;
	}

	public String getOriginalId() {
		return this.originalId;
	}

	public void setOriginalId(final String value) {
		this.originalId = value;
	}

	public String getArchiveId() {
		return this.archiveId;
	}

	public void setArchiveId(final String value) {
		this.archiveId = value;
	}

	public ItemThreading getThreading() {
		return this.threading;
	}

	public void setThreading(final ItemThreading value) {
		this.threading = value;
	}

	public XMLGregorianCalendar getRetentionModified() {
		return this.retentionModified;
	}

	public void setRetentionModified(final XMLGregorianCalendar value) {
		this.retentionModified = value;
	}

	public String getRssURL() {
		return this.rssURL;
	}

	public void setRssURL(final String value) {
		this.rssURL = value;
	}

	public TextLines getJunkMailEvaluation() {
		return this.junkMailEvaluation;
	}

	public void setJunkMailEvaluation(final TextLines value) {
		this.junkMailEvaluation = value;
	}

	public TextLines getJunkMailSettings() {
		return this.junkMailSettings;
	}

	public void setJunkMailSettings(final TextLines value) {
		this.junkMailSettings = value;
	}

	public String getGlobalSignatureInternalId() {
		return this.globalSignatureInternalId;
	}

	public void setGlobalSignatureInternalId(final String value) {
		this.globalSignatureInternalId = value;
	}

	public SendTotals getTotals() {
		return this.totals;
	}

	public void setTotals(final SendTotals value) {
		this.totals = value;
	}

	// Returns null when the internet attribute is missing, so using the result directly in an if
	// test would throw NullPointerException on unboxing.
	public Boolean isInternet() {
		return this.internet;
	}

	public void setInternet(final Boolean value) {
		this.internet = value;
	}

	public Boolean isStub() {
		return this.stub;
	}

	public void setStub(final Boolean value) {
		this.stub = value;
	}

	public Boolean isMime() {
		return this.mime;
	}

	public void setMime(final Boolean value) {
		this.mime = value;
	}
}
