package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f?r anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"container", "members"})
@XmlRootElement(name = "addMembersRequest")
public class AddMembersRequest {

    // container and members are both marked required and are written in propOrder sequence,
    // container first. Neither field has a default, so an object built with new carries nulls
    // until both setters are called.
    @XmlElement(required = true)
    protected String container;
    @XmlElement(required = true)
    protected GroupMemberList members;

    /**
     * Ruft den Wert der container-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getContainer() {
        return container;
    }

    /**
     * Legt den Wert der container-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setContainer(String value) {
        this.container = value;
    }

    /**
     * Ruft den Wert der members-Eigenschaft ab.
     * 
     * @return possible object is {@link GroupMemberList }
     *
     */
    public GroupMemberList getMembers() {
        return members;
    }

    /**
     * Legt den Wert der members-Eigenschaft fest.
     * 
     * @param value allowed object is {@link GroupMemberList }
     *
     */
    public void setMembers(GroupMemberList value) {
        this.members = value;
    }

}
