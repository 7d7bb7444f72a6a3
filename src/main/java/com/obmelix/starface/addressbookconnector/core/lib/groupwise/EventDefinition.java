/*
 * Defines which events to watch: a required list of event types, optionally narrowed by type,
 * field, containers and subtype, bound to XML in that order.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventDefinition", namespace = "http://schemas.novell.com/2005/01/GroupWise/events", propOrder = {
		"events", "type", "field", "containers",
		"subType" })
public class EventDefinition {
	// events must be present in the mapping, but the EventTypeList it refers to can still hold an
	// empty list if nothing was added to it.
	@XmlElement(required = true)
	protected EventTypeList	events;
	// type and subType are plain strings here, not ItemType values as in Event.
	protected String		type;
	protected String		field;
	protected ContainerList	containers;
	protected String		subType;

	public EventTypeList getEvents() { return this.events; }
	public void setEvents(EventTypeList value) { this.events = value; }

	public String getType() { return this.type; }
	public void setType(String value) { this.type = value; }

	public String getField() { return this.field; }
	public void setField(String value) { this.field = value; }

	public ContainerList getContainers() { return this.containers; }
	public void setContainers(ContainerList value) { this.containers = value; }

	public String getSubType() { return this.subType; }
	public void setSubType(String value) { this.subType = value; }
}
