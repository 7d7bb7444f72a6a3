package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse f√ºr ServerFlags complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="ServerFlags">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="savePassword" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="useIncomingAuth" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="secureConnection" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="authRequired" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="IMAP_ACL" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="netMail" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="SSLRequired" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServerFlags", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "savePassword",
    "useIncomingAuth",
    "secureConnection",
    "authRequired",
    "imapacl",
    "netMail",
    "sslRequired"
})
public class ServerFlags {

    // Each flag is a Boolean with three states: true, false, or null when the element was absent.
    // The is-getters return the wrapper, so using a null result directly in a condition throws
    // NullPointerException.
    protected Boolean savePassword;
    protected Boolean useIncomingAuth;
    protected Boolean secureConnection;
    protected Boolean authRequired;
    // The XML name IMAP_ACL differs from the field name imapacl, so @XmlElement maps it back.
    // propOrder lists "imapacl", the field name.
    @XmlElement(name = "IMAP_ACL")
    protected Boolean imapacl;
    protected Boolean netMail;
    // SSLRequired gets the same mapping into sslRequired. The accessors keep the upper-case form
    // isSSLRequired and setSSLRequired.
    @XmlElement(name = "SSLRequired")
    protected Boolean sslRequired;

    /**
     * Ruft den Wert der savePassword-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSavePassword() {
        return savePassword;
    }

    /**
     * Legt den Wert der savePassword-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSavePassword(Boolean value) {
        this.savePassword = value;
    }

    /**
     * Ruft den Wert der useIncomingAuth-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUseIncomingAuth() {
        return useIncomingAuth;
    }

    /**
     * Legt den Wert der useIncomingAuth-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUseIncomingAuth(Boolean value) {
        this.useIncomingAuth = value;
    }

    /**
     * Ruft den Wert der secureConnection-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSecureConnection() {
        return secureConnection;
    }

    /**
     * Legt den Wert der secureConnection-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSecureConnection(Boolean value) {
        this.secureConnection = value;
    }

    /**
     * Ruft den Wert der authRequired-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAuthRequired() {
        return authRequired;
    }

    /**
     * Legt den Wert der authRequired-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAuthRequired(Boolean value) {
        this.authRequired = value;
    }

    /**
     * Ruft den Wert der imapacl-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIMAPACL() {
        // Reads the IMAP_ACL element's value. Null means the element was not present.
        return imapacl;
    }

    /**
     * Legt den Wert der imapacl-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIMAPACL(Boolean value) {
        this.imapacl = value;
    }

    /**
     * Ruft den Wert der netMail-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isNetMail() {
        return netMail;
    }

    /**
     * Legt den Wert der netMail-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setNetMail(Boolean value) {
        this.netMail = value;
    }

    /**
     * Ruft den Wert der sslRequired-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSSLRequired() {
        // Null means the flag was not stated, which is not the same as false.
        return sslRequired;
    }

    /**
     * Legt den Wert der sslRequired-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSSLRequired(Boolean value) {
        this.sslRequired = value;
    }

}
