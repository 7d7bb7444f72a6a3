/*
 * Models the loginResponse root element: a session string, user information, an access-rights
 * entry, server version and build, hosts to redirect to, the server's UTC time and a status. JAXB
 * fills the fields directly in propOrder sequence. Every field except status is optional and may
 * be null after unmarshalling. The exception is redirectToHost, which getRedirectToHost() replaces
 * with an empty list when it is null.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "session", "userinfo", "entry", "gwVersion", "build", "redirectToHost", "serverUTCTime", "status" })
@XmlRootElement(name = "loginResponse")
public class LoginResponse {

	protected String session;
	protected UserInfo userinfo;
	protected AccessRightEntry entry;
	protected String gwVersion;
	protected String build;
	// Has no setter; JAXB fills this field directly, and other code reads or changes it through
	// the list the getter returns.
	protected List<Host> redirectToHost;
	// Mapped to the schema dateTime type and held as an XMLGregorianCalendar; null when the
	// element is absent.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar serverUTCTime;
	// The only field in this response marked required.
	@XmlElement(required = true)
	protected Status status;

	public String getSession() {
		return this.session;
	}

	public void setSession(final String value) {
		this.session = value;
	}

	public UserInfo getUserinfo() {
		return this.userinfo;
	}

	public void setUserinfo(final UserInfo value) {
		this.userinfo = value;
	}

	public AccessRightEntry getEntry() {
		return this.entry;
	}

	public void setEntry(final AccessRightEntry value) {
		this.entry = value;
	}

	public String getGwVersion() {
		return this.gwVersion;
	}

	public void setGwVersion(final String value) {
		this.gwVersion = value;
	}

	public String getBuild() {
		return this.build;
	}

	public void setBuild(final String value) {
		this.build = value;
	}

	public List<Host> getRedirectToHost() {
		if (this.redirectToHost == null) {
			this.redirectToHost = new ArrayList<Host>();
		}
		return this.redirectToHost;
	}

	public XMLGregorianCalendar getServerUTCTime() {
		return this.serverUTCTime;
	}

	public void setServerUTCTime(final XMLGregorianCalendar value) {
		this.serverUTCTime = value;
	}

	public Status getStatus() {
		return this.status;
	}

	public void setStatus(final Status value) {
		this.status = value;
	}
}
