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
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}libraries" minOccurs="0"/>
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
@XmlType(name = "", propOrder = {"libraries", "status"})
@XmlRootElement(name = "getLibraryListResponse")
public class GetLibraryListResponse
{

    // Optional. This is null when the reply contains no libraries element, which callers must
    // handle separately from an empty list.
    protected LibraryList libraries;
    // Required only by the schema. Without validation, a reply lacking status unmarshals with this
    // field null.
    @XmlElement(required = true)
    protected Status status;

    /**
     * Ruft den Wert der libraries-Eigenschaft ab.
     *
     * @return possible object is
     * {@link LibraryList }
     *
     */
    public LibraryList getLibraries()
    {
        // Returns the held object itself, not a copy, so changes to it are visible in this
        // response.
        return libraries;
    }

    /**
     * Legt den Wert der libraries-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link LibraryList }
     *
     */
    public void setLibraries(LibraryList value)
    {
        // Passing null drops the libraries element when the response is marshalled again.
        this.libraries = value;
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
