/*
 * Identifies a mailbox owner by three strings, domain, post office and user id, bound as XML
 * elements in that order; any may be null.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Owner", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "domain",
    "postOffice",
    "userid"
})
public class Owner {

    protected String domain;
    protected String postOffice;
    protected String userid;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String value) {
        this.domain = value;
    }

    public String getPostOffice() {
        return postOffice;
    }

    public void setPostOffice(String value) {
        this.postOffice = value;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String value) {
        this.userid = value;
    }

}
