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
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}junk" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}block" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}trust" minOccurs="0"/>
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
@XmlType(name = "", propOrder = {"junk", "block", "trust", "status"})
@XmlRootElement(name = "getJunkEntriesResponse")
public class GetJunkEntriesResponse
{

    // junk, block and trust share one type and are told apart only by element name and their fixed
    // place in propOrder. Renaming a field changes the element it binds to, and propOrder must be
    // changed to match.
    protected JunkHandlingList junk;
    protected JunkHandlingList block;
    protected JunkHandlingList trust;
    // The schema makes status mandatory, but nothing here checks it. A reply without the element
    // unmarshals with status left null, so test it before reading.
    @XmlElement(required = true)
    protected Status status;

    /**
     * Ruft den Wert der junk-Eigenschaft ab.
     *
     * @return possible object is
     * {@link JunkHandlingList }
     *
     */
    public JunkHandlingList getJunk()
    {
        // Each of the three lists is null when the reply omits that element, which is not the same
        // as an empty list.
        return junk;
    }

    /**
     * Legt den Wert der junk-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link JunkHandlingList }
     *
     */
    public void setJunk(JunkHandlingList value)
    {
        this.junk = value;
    }

    /**
     * Ruft den Wert der block-Eigenschaft ab.
     *
     * @return possible object is
     * {@link JunkHandlingList }
     *
     */
    public JunkHandlingList getBlock()
    {
        return block;
    }

    /**
     * Legt den Wert der block-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link JunkHandlingList }
     *
     */
    public void setBlock(JunkHandlingList value)
    {
        this.block = value;
    }

    /**
     * Ruft den Wert der trust-Eigenschaft ab.
     *
     * @return possible object is
     * {@link JunkHandlingList }
     *
     */
    public JunkHandlingList getTrust()
    {
        return trust;
    }

    /**
     * Legt den Wert der trust-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link JunkHandlingList }
     *
     */
    public void setTrust(JunkHandlingList value)
    {
        this.trust = value;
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
