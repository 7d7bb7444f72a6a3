package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 *                 Shared folders as giving more access information.
 *             
 * 
 * <p>Java-Klasse f√ºr SharedFolder complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SharedFolder">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.novell.com/2005/01/GroupWise/types}Folder">
 *       &lt;sequence>
 *         &lt;element name="rights" type="{http://schemas.novell.com/2005/01/GroupWise/types}Rights" minOccurs="0"/>
 *         &lt;element name="acl" type="{http://schemas.novell.com/2005/01/GroupWise/types}FolderACL" minOccurs="0"/>
 *         &lt;element name="owner" type="{http://schemas.novell.com/2005/01/GroupWise/types}NameAndEmail" minOccurs="0"/>
 *         &lt;element name="isSharedByMe" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="isSharedToMe" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SharedFolder", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "rights",
    "acl",
    "owner",
    "isSharedByMe",
    "isSharedToMe"
})
public class SharedFolder
    extends Folder
{

    // Adds the same five optional properties as SharedBook, here on top of Folder. Inherited
    // Folder properties are written first, followed by these in propOrder order.
    protected Rights rights;
    protected FolderACL acl;
    protected NameAndEmail owner;
    // These are Boolean wrappers, so null means the value was not stated. Unboxing a null result
    // throws NullPointerException.
    protected Boolean isSharedByMe;
    protected Boolean isSharedToMe;

    /**
     * Ruft den Wert der rights-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Rights }
     *     
     */
    public Rights getRights() {
        return rights;
    }

    /**
     * Legt den Wert der rights-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Rights }
     *     
     */
    public void setRights(Rights value) {
        this.rights = value;
    }

    /**
     * Ruft den Wert der acl-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link FolderACL }
     *     
     */
    public FolderACL getAcl() {
        // Returns the stored FolderACL itself, so edits made through it change this folder object.
        return acl;
    }

    /**
     * Legt den Wert der acl-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link FolderACL }
     *     
     */
    public void setAcl(FolderACL value) {
        this.acl = value;
    }

    /**
     * Ruft den Wert der owner-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link NameAndEmail }
     *     
     */
    public NameAndEmail getOwner() {
        return owner;
    }

    /**
     * Legt den Wert der owner-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link NameAndEmail }
     *     
     */
    public void setOwner(NameAndEmail value) {
        this.owner = value;
    }

    /**
     * Ruft den Wert der isSharedByMe-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsSharedByMe() {
        // Named isIsSharedByMe because the property name already starts with "is".
        return isSharedByMe;
    }

    /**
     * Legt den Wert der isSharedByMe-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsSharedByMe(Boolean value) {
        this.isSharedByMe = value;
    }

    /**
     * Ruft den Wert der isSharedToMe-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsSharedToMe() {
        return isSharedToMe;
    }

    /**
     * Legt den Wert der isSharedToMe-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsSharedToMe(Boolean value) {
        this.isSharedToMe = value;
    }

}
