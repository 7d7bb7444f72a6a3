package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Child elements follow propOrder. disabled is an attribute, so it is not listed there. The type
 * sits in the types namespace, while the package default is the methods namespace.
 */
@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "UserInfo", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder =
{ "name", "email", "uuid", "userid", "domain", "postOffice", "system", "fid", "recipType" } )
public class UserInfo
{

	// Every element is optional, so any of these getters may return null.
	protected String		name;
	protected String		email;
	protected String		uuid;
	protected String		userid;
	protected String		domain;
	protected String		postOffice;
	protected String		system;
	protected String		fid;
	protected RecipientType	recipType;
	// Bound as an attribute on the element, not as a child. It is boxed, so an absent attribute
	// gives null, not false.
	@XmlAttribute( name = "disabled" )
	protected Boolean		disabled;


	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName()
	{
		return name;
	}


	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName( String value )
	{
		this.name = value;
	}


	/**
	 * Gets the value of the email property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEmail()
	{
		return email;
	}


	/**
	 * Sets the value of the email property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEmail( String value )
	{
		this.email = value;
	}


	/**
	 * Gets the value of the uuid property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUuid()
	{
		return uuid;
	}


	/**
	 * Sets the value of the uuid property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUuid( String value )
	{
		this.uuid = value;
	}


	/**
	 * Gets the value of the userid property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUserid()
	{
		return userid;
	}


	/**
	 * Sets the value of the userid property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUserid( String value )
	{
		this.userid = value;
	}


	/**
	 * Gets the value of the domain property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDomain()
	{
		return domain;
	}


	/**
	 * Sets the value of the domain property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDomain( String value )
	{
		this.domain = value;
	}


	/**
	 * Gets the value of the postOffice property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPostOffice()
	{
		return postOffice;
	}


	/**
	 * Sets the value of the postOffice property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPostOffice( String value )
	{
		this.postOffice = value;
	}


	/**
	 * Gets the value of the system property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSystem()
	{
		return system;
	}


	/**
	 * Sets the value of the system property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSystem( String value )
	{
		this.system = value;
	}


	/**
	 * Gets the value of the fid property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFid()
	{
		return fid;
	}


	/**
	 * Sets the value of the fid property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFid( String value )
	{
		this.fid = value;
	}


	/**
	 * Gets the value of the recipType property.
	 * 
	 * @return possible object is {@link RecipientType }
	 * 
	 */
	public RecipientType getRecipType()
	{
		return recipType;
	}


	/**
	 * Sets the value of the recipType property.
	 * 
	 * @param value
	 *            allowed object is {@link RecipientType }
	 * 
	 */
	public void setRecipType( RecipientType value )
	{
		this.recipType = value;
	}


	/**
	 * Gets the value of the disabled property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isDisabled()
	{
		// May return null. Unboxing it directly, as in if (info.isDisabled()), throws
		// NullPointerException when the attribute was not sent, so compare with
		// Boolean.TRUE.equals(...).
		return disabled;
	}


	/**
	 * Sets the value of the disabled property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setDisabled( Boolean value )
	{
		this.disabled = value;
	}

}
