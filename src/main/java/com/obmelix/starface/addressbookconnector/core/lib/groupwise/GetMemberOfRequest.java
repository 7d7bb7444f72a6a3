package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse f√ºr anonymous complex type.
 *
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}userid" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}postOffice" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}domain" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"userid", "postOffice", "domain"})
@XmlRootElement(name = "getMemberOfRequest")
public class GetMemberOfRequest
{

    // All three elements are optional, and a null field is simply left out of the request.
    // propOrder fixes the written order as userid, postOffice, domain, regardless of the order the
    // setters were called in.
    protected String userid;
    protected String postOffice;
    protected String domain;

    /**
     * Ruft den Wert der userid-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getUserid()
    {
        // Returns null when the element was never set or was absent from the unmarshalled XML.
        return userid;
    }

    /**
     * Legt den Wert der userid-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setUserid(String value)
    {
        // No trimming or validation happens here. An empty string is written as an empty element
        // rather than omitted, unlike null.
        this.userid = value;
    }

    /**
     * Ruft den Wert der postOffice-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getPostOffice()
    {
        return postOffice;
    }

    /**
     * Legt den Wert der postOffice-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setPostOffice(String value)
    {
        this.postOffice = value;
    }

    /**
     * Ruft den Wert der domain-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getDomain()
    {
        return domain;
    }

    /**
     * Legt den Wert der domain-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setDomain(String value)
    {
        this.domain = value;
    }

}
