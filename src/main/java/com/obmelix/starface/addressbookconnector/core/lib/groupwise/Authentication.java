package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für Authentication.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Authentication", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "username"
})
@XmlSeeAlso({
    // Registers these subtypes with the JAXB context, so an instance of one can stand where
    // Authentication is expected and be marshalled with its own type.
    TrustedApplication.class,
    Proxy.class,
    PlainText.class
})
public class Authentication {

    // Every subtype inherits username, written before its own elements.
    @XmlElement(required = true)
    protected String username;

    /**
     * Ruft den Wert der username-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUsername() {
        return username;
    }

    /**
     * Legt den Wert der username-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUsername(String value) {
        this.username = value;
    }

}
