package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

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
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}startDate" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}items" minOccurs="0"/>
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
@XmlType(name = "", propOrder = {"startDate", "items", "status"})
@XmlRootElement(name = "getQuickMessagesResponse")
public class GetQuickMessagesResponse
{

    // startDate uses the types namespace and the dateTime schema type, unlike the other elements
    // here. Removing either attribute changes the element name or its lexical form.
    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar startDate;
    // Optional. This is null when the reply has no items element, so check it before use.
    protected Items items;
    // The schema makes status mandatory, but this class does not enforce it. Without validation, a
    // missing status leaves the field null.
    @XmlElement(required = true)
    protected Status status;

    /**
     * Ruft den Wert der startDate-Eigenschaft ab.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getStartDate()
    {
        // Returns the calendar held by the response, not a copy. XMLGregorianCalendar is mutable,
        // so changes made through it alter this response.
        return startDate;
    }

    /**
     * Legt den Wert der startDate-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     *
     */
    public void setStartDate(XMLGregorianCalendar value)
    {
        this.startDate = value;
    }

    /**
     * Ruft den Wert der items-Eigenschaft ab.
     *
     * @return possible object is
     * {@link Items }
     *
     */
    public Items getItems()
    {
        return items;
    }

    /**
     * Legt den Wert der items-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link Items }
     *
     */
    public void setItems(Items value)
    {
        this.items = value;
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
