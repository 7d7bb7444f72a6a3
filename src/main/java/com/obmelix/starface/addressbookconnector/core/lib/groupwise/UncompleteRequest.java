package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element of the request. The anonymous type takes its element names from the package's
 * default namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "items" })
@XmlRootElement(name = "uncompleteRequest")
public class UncompleteRequest
{

	// Required in the schema. A null value is left out on marshal, so set it before sending.
	@XmlElement(required = true)
	protected ItemRefList items;


	/**
	 * Gets the value of the items property.
	 * 
	 * @return possible object is {@link ItemRefList }
	 * 
	 */
	public ItemRefList getItems()
	{
		return items;
	}


	/**
	 * Sets the value of the items property.
	 * 
	 * @param value
	 *            allowed object is {@link ItemRefList }
	 * 
	 */
	public void setItems( ItemRefList value )
	{
		this.items = value;
	}

}
