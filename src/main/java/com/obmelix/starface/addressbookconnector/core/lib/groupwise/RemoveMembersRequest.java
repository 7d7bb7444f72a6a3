package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The element order is container, then members. Both fields must stay listed here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "container",
    "members"
})
@XmlRootElement(name = "removeMembersRequest")
public class RemoveMembersRequest {

    // Both elements are required by the schema, but the setters accept null.
    @XmlElement(required = true)
    protected String container;
    @XmlElement(required = true)
    protected GroupMemberList members;

    /**
     * Gets the value of the container property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContainer() {
        return container;
    }

    /**
     * Sets the value of the container property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContainer(String value) {
        this.container = value;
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
        // The caller's list object is stored as is, so later changes to it alter the request.
        this.members = value;
    }

}
