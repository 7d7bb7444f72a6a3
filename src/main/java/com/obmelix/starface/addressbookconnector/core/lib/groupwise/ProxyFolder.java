package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProxyFolder complex type.
 * 
 * <pre>
 * &lt;complexType name="ProxyFolder">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.novell.com/2005/01/GroupWise/types}Folder">
 *       &lt;sequence>
 *         &lt;element name="folderType" type="{http://schemas.novell.com/2005/01/GroupWise/types}FolderType" minOccurs="0"/>
 *         &lt;element name="proxy" type="{http://schemas.novell.com/2005/01/GroupWise/types}NameAndEmail" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProxyFolder", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
		"folderType",
		"proxy"
		})
public class ProxyFolder
		extends Folder {

	// Both fields follow the inherited Folder properties in output. Both are optional, so either
	// may be null.
	protected FolderType folderType;
	// Here proxy holds a NameAndEmail value, whereas Proxy.proxy is a plain string.
	protected NameAndEmail proxy;

	/**
	 * Gets the value of the folderType property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link FolderType }
	 *     
	 */
	public FolderType getFolderType() {
		return folderType;
	}

	/**
	 * Sets the value of the folderType property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link FolderType }
	 *     
	 */
	public void setFolderType(FolderType value) {
		this.folderType = value;
	}

	/**
	 * Gets the value of the proxy property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link NameAndEmail }
	 *     
	 */
	public NameAndEmail getProxy() {
		return proxy;
	}

	/**
	 * Sets the value of the proxy property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link NameAndEmail }
	 *     
	 */
	public void setProxy(NameAndEmail value) {
		this.proxy = value;
	}

}
