package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}proxies" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}status"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"proxies", "status"})
@XmlRootElement(name = "getProxyListResponse")
public class GetProxyListResponse
{

    // Optional. This is null when the reply omits the proxies element, so check before use.
    protected ProxyList proxies;
    // The schema requires status, but this class performs no check, so an absent element leaves
    // this null.
    @XmlElement(required = true)
    protected Status status;

    /**
     * Ruft den Wert der proxies-Eigenschaft ab.
     *
     * @return possible object is
     * {@link ProxyList }
     *
     */
    public ProxyList getProxies()
    {
        // Returns the held reference, not a copy, so changes reach this response.
        return proxies;
    }

    /**
     * Legt den Wert der proxies-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link ProxyList }
     *
     */
    public void setProxies(ProxyList value)
    {
        // Null drops the proxies element from marshalled output.
        this.proxies = value;
    }

    /**
     * Ruft den Wert der status-Eigenschaft ab.
     *
     * @return possible object is
     * {@link Status }
     *
     */
    public Status getStatus()
    {
        return status;
    }

    /**
     * Legt den Wert der status-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link Status }
     *
     */
    public void setStatus(Status value)
    {
        this.status = value;
    }

}
