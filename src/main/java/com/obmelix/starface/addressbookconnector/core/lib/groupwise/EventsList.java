/*
 * Wraps a sequence of Events subscriptions, each written as an event element.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventsList", namespace = "http://schemas.novell.com/2005/01/GroupWise/events", propOrder = {
		"event" })
public class EventsList {
	protected List<Events>		event;

	// Creates the list lazily so it is never null. There is no setter, so callers add
	// subscriptions straight to the returned list.
	public List<Events> getEvent() {
		if (this.event == null)
			this.event = new ArrayList<Events>();

		return this.event;
	}
}
