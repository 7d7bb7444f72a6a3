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
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}item" minOccurs="0"/>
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
@XmlType(name = "", propOrder = {"item", "status"})
@XmlRootElement(name = "getLibraryItemResponse")
public class GetLibraryItemResponse
{

    // Optional. This is null when the reply carries no item element, so check it before use.
    protected Item item;
    // Mandatory in the schema, but a missing status is not rejected when unmarshalling without
    // validation; it just leaves this null. propOrder writes it after item, following the schema
    // sequence.
    @XmlElement(required = true)
    protected Status status;

    /**
     * Ruft den Wert der item-Eigenschaft ab.
     *
     * @return possible object is
     * {@link Item }
     *
     */
    public Item getItem()
    {
        return item;
    }

    /**
     * Legt den Wert der item-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link Item }
     *
     */
    public void setItem(Item value)
    {
        // Stores the reference without copying it.
        this.item = value;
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
