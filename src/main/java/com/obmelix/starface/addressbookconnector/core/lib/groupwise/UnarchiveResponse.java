package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields bind directly, not through the accessors. propOrder writes path before status. The empty
 * type name makes this class the root element's own content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "path", "status" })
@XmlRootElement(name = "unarchiveResponse")
public class UnarchiveResponse
{

	// Optional, so it is null when the response has no path element.
	protected String path;
	// Required in the schema, but JAXB does not check this without a schema, so a reply may still
	// leave it null.
	@XmlElement(required = true)
	protected Status status;


	/**
	 * Gets the value of the path property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPath()
	{
		return path;
	}


	/**
	 * Sets the value of the path property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPath( String value )
	{
		this.path = value;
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
