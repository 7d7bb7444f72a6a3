package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A named type in the types namespace. The inherited Folder properties are written before
 * folderType and addressBook.
 */
@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "UserContactFolder", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder =
{ "folderType", "addressBook" } )
public class UserContactFolder extends Folder
{

	// Both fields are optional and stay null when the element is absent.
	protected FolderType	folderType;
	protected String		addressBook;


	/**
	 * Gets the value of the folderType property.
	 * 
	 * @return possible object is {@link FolderType }
	 * 
	 */
	public FolderType getFolderType()
	{
		return folderType;
	}


	/**
	 * Sets the value of the folderType property.
	 * 
	 * @param value
	 *            allowed object is {@link FolderType }
	 * 
	 */
	public void setFolderType( FolderType value )
	{
		this.folderType = value;
	}


	/**
	 * Gets the value of the addressBook property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAddressBook()
	{
		return addressBook;
	}


	/**
	 * Sets the value of the addressBook property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAddressBook( String value )
	{
		this.addressBook = value;
	}

}
