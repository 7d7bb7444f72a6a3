/*
 * Describes one event subscription: a required key, a persistence duration, an IP address, port
 * and http flag, an ignoreAfter duration, and the EventDefinition that selects events. Fields are
 * bound directly in propOrder, and enabled is carried as an XML attribute.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.Duration;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Events", namespace = "http://schemas.novell.com/2005/01/GroupWise/events", propOrder = {
		"key", "persistence", "ipAddress", "port", "http",
		"ignoreAfter", "definition" })
public class Events {
	@XmlElement(required = true)
	protected String			key;
	// persistence and ignoreAfter are XML durations such as PT1H, not points in time.
	protected Duration			persistence;
	protected String			ipAddress;
	protected Integer			port;
	// defaultValue="0" gives the schema default false for http, but the Java field starts as null,
	// so isHttp returns null until it is set or read from XML.
	@XmlElement(defaultValue = "0")
	protected Boolean			http;
	protected Duration			ignoreAfter;
	protected EventDefinition	definition;
	@XmlAttribute(name = "enabled")
	protected Boolean			enabled;

	public String getKey() { return this.key; }
	public void setKey(String value) { this.key = value; }

	public Duration getPersistence() { return this.persistence; }
	public void setPersistence(Duration value) { this.persistence = value; }

	public String getIpAddress() { return this.ipAddress; }
	public void setIpAddress(String value) { this.ipAddress = value; }

	public Integer getPort() { return this.port; }
	public void setPort(Integer value) { this.port = value; }

	public Boolean isHttp() { return this.http; }
	public void setHttp(Boolean value) { this.http = value; }

	public Duration getIgnoreAfter() { return this.ignoreAfter; }
	public void setIgnoreAfter(Duration value) { this.ignoreAfter = value; }

	public EventDefinition getDefinition() { return this.definition; }
	public void setDefinition(EventDefinition value) { this.definition = value; }

	// Unlike the other Boolean getters, this one turns a missing attribute into false: null gives
	// false, TRUE gives true and FALSE gives false.
	public boolean isEnabled() {
		if (this.enabled == null)
			return false;

		return this.enabled;
	}
	public void setEnabled(Boolean value) { this.enabled = value; }
}
