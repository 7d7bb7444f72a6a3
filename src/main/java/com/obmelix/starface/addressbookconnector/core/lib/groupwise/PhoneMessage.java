/*
 * Extends the mail type with telephone message fields: caller, company, phone number and a nested
 * set of status flags. The four fields are written after the inherited ones, in propOrder
 * sequence.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PhoneMessage", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "caller",
    "company",
    "phone",
    "flags"
})
public class PhoneMessage
    extends Mail {

    protected String caller;
    protected String company;
    // Kept as a single free-text number, unlike the typed PhoneNumber entries used in contact
    // phone lists.
    protected String phone;
    // Status flags live in their own object, which may be null when no flags were sent.
    protected PhoneFlags flags;

    public String getCaller() {
        return caller;
    }

    public void setCaller(String value) {
        this.caller = value;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String value) {
        this.company = value;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String value) {
        this.phone = value;
    }

    public PhoneFlags getFlags() {
        return flags;
    }

    public void setFlags(PhoneFlags value) {
        this.flags = value;
    }

}
