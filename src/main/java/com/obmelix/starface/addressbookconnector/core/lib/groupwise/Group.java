package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Description of a group
 * 
 * 
 * <p>Java class for Group complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Group">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.novell.com/2005/01/GroupWise/types}AddressBookItem">
 *       &lt;sequence>
 *         &lt;element name="email" type="{http://schemas.novell.com/2005/01/GroupWise/types}EmailAddress" minOccurs="0"/>
 *         &lt;element name="members" type="{http://schemas.novell.com/2005/01/GroupWise/types}GroupMemberList" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Group", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "email",
    "members"
})
public class Group
    extends AddressBookItem
{

    // In the XML these two follow the elements inherited from AddressBookItem, because JAXB writes
    // superclass properties first. propOrder lists only this class's own fields. email is a plain
    // string with no format check here.
    protected String email;
    // Null when the group has no members element, which is different from an empty
    // GroupMemberList.
    protected GroupMemberList members;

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
