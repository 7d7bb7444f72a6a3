package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The elements are written in the order id, event, part. Renaming a field means changing this list
 * too, or JAXB fails to build its context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "id", "event", "part" })
@XmlRootElement(name = "updateVersionStatusRequest")
public class UpdateVersionStatusRequest
{

	// id and event are both required by the schema. JAXB drops them silently when they are null,
	// so set both before sending.
	@XmlElement(required = true)
	protected String id;
	@XmlElement(required = true)
	protected VersionEventType event;
	// Optional, and omitted from the request when null.
	protected SignatureData part;


	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getId()
	{
		return id;
	}


	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setId( String value )
	{
		this.id = value;
	}


	/**
	 * Gets the value of the event property.
	 * 
	 * @return possible object is {@link VersionEventType }
	 * 
	 */
	public VersionEventType getEvent()
	{
		return event;
	}


	/**
	 * Sets the value of the event property.
	 * 
	 * @param value
	 *            allowed object is {@link VersionEventType }
	 * 
	 */
	public void setEvent( VersionEventType value )
	{
		this.event = value;
	}


	/**
	 * Gets the value of the part property.
	 * 
	 * @return possible object is {@link SignatureData }
	 * 
	 */
	public SignatureData getPart()
	{
		return part;
	}


	/**
	 * Sets the value of the part property.
	 * 
	 * @param value
	 *            allowed object is {@link SignatureData }
	 * 
	 */
	public void setPart( SignatureData value )
	{
		this.part = value;
	}

}
