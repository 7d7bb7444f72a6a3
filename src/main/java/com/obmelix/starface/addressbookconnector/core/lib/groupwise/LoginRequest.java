/*
 * Models the loginRequest root element: credentials, a language tag and a protocol version, plus
 * an optional application name and optional userid and system flags. JAXB binds the fields
 * directly and writes them in propOrder sequence, with auth, language and version marked required.
 * The anonymous XmlType makes the root element carry the type itself.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "auth", "language", "version", "application", "userid", "system" })
@XmlRootElement(name = "loginRequest")
public class LoginRequest {

	@XmlElement(required = true)
	protected Authentication auth;
	// CollapsedStringAdapter trims the ends and collapses inner whitespace runs to one space on
	// unmarshalling, so "  en  " becomes "en"; the value is typed as the schema's language.
	@XmlElement(required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "language")
	protected String language;
	// BigDecimal keeps the decimal version exactly as written, so a value such as 1.02 is not
	// rounded the way a double could be.
	@XmlElement(required = true)
	protected BigDecimal version;
	protected String application;
	// userid and system are tri-state: while they are null the element is left out, and isUserid()
	// and isSystem() return null.
	protected Boolean userid;
	protected Boolean system;

	public Authentication getAuth() {
		return this.auth;
	}

	public void setAuth(final Authentication value) {
		this.auth = value;
	}

	public String getLanguage() {
		return this.language;
	}

	public void setLanguage(final String value) {
		this.language = value;
	}

	public BigDecimal getVersion() {
		return this.version;
	}

	public void setVersion(final BigDecimal value) {
		this.version = value;
	}

	public String getApplication() {
		return this.application;
	}

	public void setApplication(final String value) {
		this.application = value;
	}

	public Boolean isUserid() {
		return this.userid;
	}

	public void setUserid(final Boolean value) {
		this.userid = value;
	}

	public Boolean isSystem() {
		return this.system;
	}

	public void setSystem(final Boolean value) {
		this.system = value;
	}
}
