/*
 * Extends the address book item type with organization contact data for XML binding. The propOrder
 * lists only the five fields declared here, which are written after the fields the superclass type
 * binds.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Organization", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "contact",
    "phone",
    "fax",
    "address",
    "website"
})
public class Organization
    extends AddressBookItem {

    // Points to the organization's contact person by reference, not as an embedded contact.
    protected ItemRef contact;
    protected String phone;
    protected String fax;
    // Structured postal address, unlike the plain string fields for phone, fax and website.
    protected PostalAddress address;
    protected String website;

    public ItemRef getContact() {
        return contact;
    }

    public void setContact(ItemRef value) {
        this.contact = value;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String value) {
        this.phone = value;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String value) {
        this.fax = value;
    }

    public PostalAddress getAddress() {
        return address;
    }

    public void setAddress(PostalAddress value) {
        this.address = value;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String value) {
        this.website = value;
    }

}
