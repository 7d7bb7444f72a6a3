package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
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
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}library"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}documentNumber" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}versionNumber" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"library", "documentNumber", "versionNumber"})
@XmlRootElement(name = "getLibraryItemRequest")
public class GetLibraryItemRequest
{

    // This is the only mandatory element of the request. The required flag describes the schema
    // contract only; this class does not reject a null library, so the caller has to set it.
    @XmlElement(required = true)
    protected String library;
    // The schema type is unsignedInt, whose range of 0 to 4294967295 exceeds Integer.MAX_VALUE
    // (2147483647), so a Long is used. Nothing here rejects negative values or values above that
    // range.
    @XmlSchemaType(name = "unsignedInt")
    protected Long documentNumber;
    // Held as free text. It is optional and omitted from the request when null.
    protected String versionNumber;

    /**
     * Ruft den Wert der library-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getLibrary()
    {
        return library;
    }

    /**
     * Legt den Wert der library-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setLibrary(String value)
    {
        this.library = value;
    }

    /**
     * Ruft den Wert der documentNumber-Eigenschaft ab.
     *
     * @return possible object is
     * {@link Long }
     *
     */
    public Long getDocumentNumber()
    {
        // Null when documentNumber was never set or was absent from the XML, so check before
        // unboxing to long.
        return documentNumber;
    }

    /**
     * Legt den Wert der documentNumber-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link Long }
     *
     */
    public void setDocumentNumber(Long value)
    {
        this.documentNumber = value;
    }

    /**
     * Ruft den Wert der versionNumber-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getVersionNumber()
    {
        return versionNumber;
    }

    /**
     * Legt den Wert der versionNumber-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setVersionNumber(String value)
    {
        this.versionNumber = value;
    }

}
