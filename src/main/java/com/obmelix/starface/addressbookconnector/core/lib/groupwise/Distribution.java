/*
 * Groups addressing data: a From, plain to, cc and bc strings, a structured RecipientList and
 * SendOptions. All are optional and written in that order.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Distribution", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "from",
    "to",
    "cc",
    "bc",
    "recipients",
    "sendoptions"
})
public class Distribution {

    protected From from;
    // to, cc and bc are single strings that sit beside the recipients list. The class keeps them
    // independent, so setting one does not update the other.
    protected String to;
    protected String cc;
    protected String bc;
    // An ordinary field with a getter and setter, unlike the lazily created lists in this package,
    // so getRecipients may return null.
    protected RecipientList recipients;
    protected SendOptions sendoptions;

    public From getFrom() {
        return from;
    }

    public void setFrom(From value) {
        this.from = value;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String value) {
        this.to = value;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String value) {
        this.cc = value;
    }

    public String getBc() {
        return bc;
    }

    public void setBc(String value) {
        this.bc = value;
    }

    public RecipientList getRecipients() {
        return recipients;
    }

    public void setRecipients(RecipientList value) {
        this.recipients = value;
    }

    public SendOptions getSendoptions() {
        return sendoptions;
    }

    public void setSendoptions(SendOptions value) {
        this.sendoptions = value;
    }

}
