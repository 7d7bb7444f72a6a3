package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder fixes the order key, from, until, uid, count, remove, notify, view on the wire. All
 * elements are in the events namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "key",
        "from",
        "until",
        "uid",
        "count",
        "remove",
        "notify",
        "view"
})
@XmlRootElement(name = "getEventsRequest", namespace = "http://schemas.novell.com/2005/01/GroupWise/events")
public class GetEventsRequest {

    // Required in the schema, yet a null key is silently omitted when marshalling.
    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/events", required = true)
    protected String key;
    // Written as an xsd:dateTime. A null value leaves from out of the request.
    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/events")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar from;
    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/events")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar until;
    // Long because unsignedInt reaches 4294967295, above Integer.MAX_VALUE 2147483647. Values
    // outside 0 to 4294967295 do not fit the schema type.
    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/events")
    @XmlSchemaType(name = "unsignedInt")
    protected Long uid; // unsigned int
    // count is primitive, so it is always written. defaultValue does not initialise the field: a
    // new instance holds 0, and -1 applies only to the schema and to an empty element when
    // reading.
    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/events", defaultValue = "-1")
    protected int count;
    // Both booleans are primitive and always written, as false unless set. "0" is the xsd:boolean
    // lexical form of false.
    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/events", defaultValue = "0")
    protected boolean remove;
    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/events", defaultValue = "0")
    protected boolean notify;
    // Optional, and omitted when null.
    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/events")
    protected String view;

    /**
     * Gets the value of the key property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets the value of the key property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setKey(String value) {
        this.key = value;
    }

    /**
     * Gets the value of the from property.
     *
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getFrom() {
        return from;
    }

    /**
     * Sets the value of the from property.
     *
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public void setFrom(XMLGregorianCalendar value) {
        this.from = value;
    }

    /**
     * Gets the value of the until property.
     *
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getUntil() {
        return until;
    }

    /**
     * Sets the value of the until property.
     *
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public void setUntil(XMLGregorianCalendar value) {
        this.until = value;
    }

    /**
     * Gets the value of the uid property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getUid() {
        return uid;
    }

    /**
     * Sets the value of the uid property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setUid(Long value) {
        this.uid = value;
    }

    /**
     * Gets the value of the count property.
     *
     */
    public int getCount() {
        return count;
    }

    /**
     * Sets the value of the count property.
     *
     */
    public void setCount(int value) {
        this.count = value;
    }

    /**
     * Gets the value of the remove property.
     *
     */
    public boolean isRemove() {
        return remove;
    }

    /**
     * Sets the value of the remove property.
     *
     */
    public void setRemove(boolean value) {
        this.remove = value;
    }

    /**
     * Gets the value of the notify property.
     *
     */
    public boolean isNotify() {
        return notify;
    }

    /**
     * Sets the value of the notify property.
     *
     */
    public void setNotify(boolean value) {
        this.notify = value;
    }

    /**
     * Gets the value of the view property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getView() {
        return view;
    }

    /**
     * Sets the value of the view property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setView(String value) {
        this.view = value;
    }

}
