package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse f√ºr SharedBook complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SharedBook">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.novell.com/2005/01/GroupWise/types}AddressBook">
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
@XmlType(name = "SharedBook", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "rights",
    "acl",
    "owner",
    "isSharedByMe",
    "isSharedToMe"
})
public class SharedBook
    extends AddressBook
{

    // This class extends AddressBook. JAXB writes the inherited AddressBook properties before
    // these five, and propOrder here covers only the fields declared in this class. All five are
    // optional.
    protected Rights rights;
    protected FolderACL acl;
    protected NameAndEmail owner;
    // isSharedByMe and isSharedToMe are separate Booleans. Nothing here keeps them mutually
    // exclusive, and either may be null.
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
        // Returns the stored NameAndEmail by reference, or null when the element was absent.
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
        // The getter name doubles the prefix because the property itself is named isSharedByMe.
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
