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
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}list" minOccurs="0"/>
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
@XmlType(name = "", propOrder = {"list", "status"})
@XmlRootElement(name = "getNotifyListResponse")
public class GetNotifyListResponse
{

    // Optional. This is null when the reply has no list element, so check it before reading
    // entries.
    protected NotifyList list;
    // The schema requires status, but this class does not. A reply without it unmarshals with
    // status null.
    @XmlElement(required = true)
    protected Status status;

    /**
     * Ruft den Wert der list-Eigenschaft ab.
     *
     * @return possible object is
     * {@link NotifyList }
     *
     */
    public NotifyList getList()
    {
        // Returns the held reference, not a copy.
        return list;
    }

    /**
     * Legt den Wert der list-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link NotifyList }
     *
     */
    public void setList(NotifyList value)
    {
        // Null removes the list element on the next marshalling.
        this.list = value;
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
