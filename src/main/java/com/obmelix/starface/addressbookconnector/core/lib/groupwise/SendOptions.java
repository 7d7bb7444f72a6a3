/*
 * Collects eight optional send settings: a reply request, a MIME encoding, status tracking with
 * its flags, return notifications and three boolean switches. JAXB writes the elements in the
 * listed order and omits null ones. Nested objects such as requestReply and notification are held
 * by reference, so a shared instance changes wherever it is used.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendOptions", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
		"requestReply", "mimeEncoding", "statusTracking", "statusTrackingFlags", "notification", "updateFrequentContacts", "workFlow", "notifyRecipients"
})
public class SendOptions {

	protected SendOptionsRequestReply requestReply;
	// A plain string, so no encoding name is checked here before marshalling.
	protected String mimeEncoding;
	protected StatusTracking statusTracking;
	// Kept separate from statusTracking; the two are set independently and nothing here ties their
	// values together.
	protected StatusTrackingFlags statusTrackingFlags;
	protected ReturnNotification notification;
	// The schema default 1 is xs:boolean true, but it is metadata only. isUpdateFrequentContacts
	// returns null, not true, when the element was never set or read.
	@XmlElement(defaultValue = "1")
	protected Boolean updateFrequentContacts;
	protected Boolean workFlow;
	protected Boolean notifyRecipients;

	public SendOptionsRequestReply getRequestReply() {
		return requestReply;
	}

	public void setRequestReply(SendOptionsRequestReply value) {
		this.requestReply = value;
	}

	public String getMimeEncoding() {
		return mimeEncoding;
	}

	public void setMimeEncoding(String value) {
		this.mimeEncoding = value;
	}

	public StatusTracking getStatusTracking() {
		return statusTracking;
	}

	public void setStatusTracking(StatusTracking value) {
		this.statusTracking = value;
	}

	public StatusTrackingFlags getStatusTrackingFlags() {
		return statusTrackingFlags;
	}

	public void setStatusTrackingFlags(StatusTrackingFlags value) {
		this.statusTrackingFlags = value;
	}

	public ReturnNotification getNotification() {
		return notification;
	}

	public void setNotification(ReturnNotification value) {
		this.notification = value;
	}

	public Boolean isUpdateFrequentContacts() {
		return updateFrequentContacts;
	}

	public void setUpdateFrequentContacts(Boolean value) {
		this.updateFrequentContacts = value;
	}

	public Boolean isWorkFlow() {
		return workFlow;
	}

	public void setWorkFlow(Boolean value) {
		this.workFlow = value;
	}

	public Boolean isNotifyRecipients() {
		return notifyRecipients;
	}

	public void setNotifyRecipients(Boolean value) {
		this.notifyRecipients = value;
	}

}
