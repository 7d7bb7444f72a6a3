package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a repeated user element. An empty list writes no user elements at all.
 */
@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "UserList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder =
{ "user" } )
public class UserList
{

	protected List<UserInfo>	user;


	/**
	 * Gets the value of the user property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the user
	 * property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getUser().add( newItem );
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link UserInfo }
	 * 
	 * 
	 */
	public List<UserInfo> getUser()
	{
		// Never returns null. When there is no user element, the first call creates an empty list
		// here.
		if( user == null )
			user = new ArrayList<>();
		return user;
	}

}
