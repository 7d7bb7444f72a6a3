package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Member of a group
 * 
 * 
 * <p>Java class for GroupMember complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GroupMember">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://schemas.novell.com/2005/01/GroupWise/types}Guid" minOccurs="0"/>
 *         &lt;element name="sid" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="name" type="{http://schemas.novell.com/2005/01/GroupWise/types}CommonName" minOccurs="0"/>
 *         &lt;element name="email" type="{http://schemas.novell.com/2005/01/GroupWise/types}EmailAddress" minOccurs="0"/>
 *         &lt;element name="distType" type="{http://schemas.novell.com/2005/01/GroupWise/types}DistributionType" default="TO" minOccurs="0"/>
 *         &lt;element name="itemType" type="{http://schemas.novell.com/2005/01/GroupWise/types}ContactType" default="Contact" minOccurs="0"/>
 *         &lt;element name="members" type="{http://schemas.novell.com/2005/01/GroupWise/types}GroupMemberList" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GroupMember", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "id",
    "sid",
    "name",
    "email",
    "distType",
    "itemType",
    "members"
})
public class GroupMember {

    // id is an optional Guid carried as a string; nothing here checks its format.
    protected String id;
    // A Long rather than a long, so an absent sid stays null instead of becoming 0. A present
    // value covers 0 to 4294967295.
    @XmlSchemaType(name = "unsignedInt")
    protected Long sid;
    protected String name;
    protected String email;
    // defaultValue only supplies TO when the element is present but empty. When the element is
    // missing entirely the field stays null, so getDistType may return null.
    @XmlElement(defaultValue = "TO")
    protected DistributionType distType;
    // Follows the same rule as distType: Contact is used only for an empty element, and a missing
    // element leaves null.
    @XmlElement(defaultValue = "Contact")
    protected ContactType itemType;
    // A member can carry its own member list, so the data forms a tree. Nothing here limits its
    // depth, and code that walks it recursively has to allow for deep nesting.
    protected GroupMemberList members;

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the sid property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getSid() {
        return sid;
    }

    /**
     * Sets the value of the sid property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setSid(Long value) {
        this.sid = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the email property.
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
     * Sets the value of the email property.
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
     * Gets the value of the distType property.
     * 
     * @return
     *     possible object is
     *     {@link DistributionType }
     *     
     */
    public DistributionType getDistType() {
        // May be null even though the schema declares a default (see the field).
        return distType;
    }

    /**
     * Sets the value of the distType property.
     * 
     * @param value
     *     allowed object is
     *     {@link DistributionType }
     *     
     */
    public void setDistType(DistributionType value) {
        this.distType = value;
    }

    /**
     * Gets the value of the itemType property.
     * 
     * @return
     *     possible object is
     *     {@link ContactType }
     *     
     */
    public ContactType getItemType() {
        return itemType;
    }

    /**
     * Sets the value of the itemType property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContactType }
     *     
     */
    public void setItemType(ContactType value) {
        this.itemType = value;
    }

    /**
     * Gets the value of the members property.
     * 
     * @return
     *     possible object is
     *     {@link GroupMemberList }
     *     
     */
    public GroupMemberList getMembers() {
        return members;
    }

    /**
     * Sets the value of the members property.
     * 
     * @param value
     *     allowed object is
     *     {@link GroupMemberList }
     *     
     */
    public void setMembers(GroupMemberList value) {
        this.members = value;
    }

}
