package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProxyList complex type.
 * 
 * <pre>
 * &lt;complexType name="ProxyList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="proxy" type="{http://schemas.novell.com/2005/01/GroupWise/types}ProxyUser" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProxyList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
		"proxy"
		})
public class ProxyList {

	// Each ProxyUser becomes one proxy element. The list is only created by getProxy.
	protected List<ProxyUser> proxy;

	/**
	 * Gets the value of the proxy property.
	 * 
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the proxy property.
	 * 
	 * <p>For example, to add a new item, do as follows:
	 * <pre>
	 *    getProxy().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link ProxyUser }
	 */
	public List<ProxyUser> getProxy() {
		// getProxy never returns null. Changes to the returned list are what gets marshalled.
		if (proxy == null) {
			proxy = new ArrayList<>();
		}
		return this.proxy;
	}

}
