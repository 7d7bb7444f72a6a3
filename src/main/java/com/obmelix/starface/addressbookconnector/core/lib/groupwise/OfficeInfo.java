/*
 * Carries a contact's work details for XML binding: an organization reference plus seven free-text
 * strings. Field access binds each field to a child element, written in the propOrder sequence.
 * Each field may be null, and the marshaller omits null elements.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfficeInfo", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "organization",
    "department",
    "title",
    "website",
    "profession",
    "location",
    "manager",
    "assistant"
})
public class OfficeInfo {

    // Refers to the organization through an ItemRef rather than embedding an Organization, so its
    // details come from a separate lookup.
    protected ItemRef organization;
    protected String department;
    protected String title;
    protected String website;
    protected String profession;
    protected String location;
    protected String manager;
    protected String assistant;

    // Plain accessors follow; none validates or trims, and null means the element was absent or
    // will be left out.
    public ItemRef getOrganization() {
        return organization;
    }

    public void setOrganization(ItemRef value) {
        this.organization = value;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String value) {
        this.department = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String value) {
        this.website = value;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String value) {
        this.profession = value;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String value) {
        this.location = value;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String value) {
        this.manager = value;
    }

    public String getAssistant() {
        return assistant;
    }

    public void setAssistant(String value) {
        this.assistant = value;
    }

}
