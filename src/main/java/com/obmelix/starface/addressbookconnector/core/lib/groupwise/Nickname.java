package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für Nickname complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="Nickname">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.novell.com/2005/01/GroupWise/types}AddressBookItem">
 *       &lt;sequence>
 *         &lt;element name="email" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="realType" type="{http://schemas.novell.com/2005/01/GroupWise/types}ContactType" default="Contact" minOccurs="0"/>
 *         &lt;element name="owner" type="{http://schemas.novell.com/2005/01/GroupWise/types}Owner" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Nickname", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "email",
    "realType",
    "owner"
})
public class Nickname
    extends AddressBookItem
{

    // Written after the inherited AddressBookItem elements. All three are optional and omitted
    // when null.
    protected String email;
    // defaultValue applies only when the element is present but empty. If it is absent the field
    // stays null, and getRealType returns null rather than Contact.
    @XmlElement(defaultValue = "Contact")
    protected ContactType realType;
    protected Owner owner;

    /**
     * Ruft den Wert der email-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmail() {
        return email;
    }

    /**
     * Legt den Wert der email-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmail(String value) {
        this.email = value;
    }

    /**
     * Ruft den Wert der realType-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ContactType }
     *     
     */
    public ContactType getRealType() {
        // Returns the field unchanged. Callers that need the schema default must map null to
        // Contact themselves.
        return realType;
    }

    /**
     * Legt den Wert der realType-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ContactType }
     *     
     */
    public void setRealType(ContactType value) {
        this.realType = value;
    }

    /**
     * Ruft den Wert der owner-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Owner }
     *     
     */
    public Owner getOwner() {
        return owner;
    }

    /**
     * Legt den Wert der owner-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Owner }
     *     
     */
    public void setOwner(Owner value) {
        this.owner = value;
    }

}
