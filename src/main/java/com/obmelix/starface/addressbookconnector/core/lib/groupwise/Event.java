/*
 * Carries a single notification record from the events namespace: the event type, ids, a
 * timestamp, and the field, container, source, key, uid and item type it concerns. JAXB fills the
 * fields directly in the propOrder sequence, and the accessors only read and replace them.
 * EventList collects many of these records.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Event", namespace = "http://schemas.novell.com/2005/01/GroupWise/events", propOrder = {
		"event", "id", "sid", "timeStamp",
		"field", "container", "from", "key",
		"uid", "type" })
public class Event {
	// event is the only field marked required, so every other field may be null when its element
	// is missing.
	@XmlElement(required = true)
	protected EventType			event;
	protected String			id;
	// sid and uid are unsignedInt in XML and are held as Long, because values up to 4294967295
	// would overflow Integer.
	@XmlSchemaType(name = "unsignedInt")
	protected Long				sid;
	// timeStamp maps to xs:dateTime, and XMLGregorianCalendar keeps the timezone offset when the
	// XML carries one.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar timeStamp;
	protected String			field;
	protected String			container;
	protected String			from;
	protected String			key;
	@XmlSchemaType(name = "unsignedInt")
	protected Long				uid;
	protected ItemType			type;

	public EventType getEvent() { return this.event; }
	public void setEvent(EventType value) { this.event = value; }

	public String getId() { return this.id; }
	public void setId(String value) { this.id = value; }

	public Long getSid() { return this.sid; }
	public void setSid(Long value) { this.sid = value; }

	public XMLGregorianCalendar getTimeStamp() { return this.timeStamp; }
	public void setTimeStamp(XMLGregorianCalendar value) { this.timeStamp = value; }

	public String getField() { return this.field; }
	public void setField(String value) { this.field = value; }

	public String getContainer() { return this.container; }
	public void setContainer(String value) { this.container = value; }

	public String getFrom() { return this.from; }
	public void setFrom(String value) { this.from = value; }

	public String getKey() { return this.key; }
	public void setKey(String value) { this.key = value; }

	public Long getUid() { return this.uid; }
	public void setUid(Long value) { this.uid = value; }

	public ItemType getType() { return this.type; }
	public void setType(ItemType value) { this.type = value; }
}
