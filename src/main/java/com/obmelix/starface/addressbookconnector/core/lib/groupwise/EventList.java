/*
 * Wraps a sequence of Event records under repeated event elements.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventList", namespace = "http://schemas.novell.com/2005/01/GroupWise/events", propOrder = {
		"event" })
public class EventList {
	protected List<Event>		event;

	// Creates the backing list on first access so it is never null, and adding to the returned
	// list changes this object.
	public List<Event> getEvent() {
		if (this.event == null)
			this.event = new ArrayList<Event>();

		return this.event;
	}
}
