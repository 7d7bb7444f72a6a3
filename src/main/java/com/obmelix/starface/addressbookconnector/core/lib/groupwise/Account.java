package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f?r Account-Complex-Type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Account", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {"from", "serverTimeout", "flags",
        "replyTo", "organization"})
@XmlSeeAlso({NNTP.class, IMAP.class})
public class Account extends Item {

    // JAXB reads and writes these fields directly because of FIELD access, so the accessors below
    // serve callers only. Each field name must match its propOrder entry, and these elements
    // follow the ones inherited from Item. NNTP and IMAP are listed in XmlSeeAlso so the context
    // can bind them as subtypes.
    protected From from;
    // Boxed so that an absent element stays null instead of reading as 0. A null field is left out
    // when marshalling.
    protected Integer serverTimeout;
    // Null means the whole flags block is absent. It does not mean every flag is false.
    protected AccountFlags flags;
    protected String replyTo;
    protected String organization;

    /**
     * Ruft den Wert der from-Eigenschaft ab.
     * 
     * @return possible object is {@link From }
     *
     */
    public From getFrom() {
        return from;
    }

    /**
     * Legt den Wert der from-Eigenschaft fest.
     * 
     * @param value allowed object is {@link From }
     *
     */
    public void setFrom(From value) {
        this.from = value;
    }

    /**
     * Ruft den Wert der serverTimeout-Eigenschaft ab.
     * 
     * @return possible object is {@link Integer }
     *
     */
    public Integer getServerTimeout() {
        return serverTimeout;
    }

    /**
     * Legt den Wert der serverTimeout-Eigenschaft fest.
     * 
     * @param value allowed object is {@link Integer }
     *
     */
    public void setServerTimeout(Integer value) {
        this.serverTimeout = value;
    }

    /**
     * Ruft den Wert der flags-Eigenschaft ab.
     * 
     * @return possible object is {@link AccountFlags }
     *
     */
    public AccountFlags getFlags() {
        return flags;
    }

    /**
     * Legt den Wert der flags-Eigenschaft fest.
     * 
     * @param value allowed object is {@link AccountFlags }
     *
     */
    public void setFlags(AccountFlags value) {
        this.flags = value;
    }

    /**
     * Ruft den Wert der replyTo-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getReplyTo() {
        return replyTo;
    }

    /**
     * Legt den Wert der replyTo-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setReplyTo(String value) {
        this.replyTo = value;
    }

    /**
     * Ruft den Wert der organization-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getOrganization() {
        return organization;
    }

    /**
     * Legt den Wert der organization-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setOrganization(String value) {
        this.organization = value;
    }

}
