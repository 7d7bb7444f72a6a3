package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The elements are written in the order part, then status, as listed here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "part", "status" })
@XmlRootElement(name = "updateVersionStatusResponse")
public class UpdateVersionStatusResponse
{

	// Optional, so it is null when the server returns no part.
	protected SignatureData part;
	// Required in the schema, but not enforced on unmarshal unless a schema is set, so check for
	// null.
	@XmlElement(required = true)
	protected Status status;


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


	/**
	 * Gets the value of the status property.
	 * 
	 * @return possible object is {@link Status }
	 * 
	 */
	public Status getStatus()
	{
		return status;
	}


	/**
	 * Sets the value of the status property.
	 * 
	 * @param value
	 *            allowed object is {@link Status }
	 * 
	 */
	public void setStatus( Status value )
	{
		this.status = value;
	}

}
