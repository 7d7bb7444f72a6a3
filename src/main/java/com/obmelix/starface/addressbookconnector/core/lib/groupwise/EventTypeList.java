/*
 * Holds the repeated event type names that an EventDefinition watches, bound as a list of
 * EventType enum values.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventTypeList", namespace = "http://schemas.novell.com/2005/01/GroupWise/events", propOrder = {
		"event" })
public class EventTypeList {
	// required=true marks the element in the schema mapping, yet the getter below returns an empty
	// list until something is added.
	@XmlElement(required = true)
	protected List<EventType>	event;

	public List<EventType> getEvent() {
		if (this.event == null)
			this.event = new ArrayList<EventType>();

		return this.event;
	}
}
