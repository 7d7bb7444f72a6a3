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
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}global" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"global"})
@XmlRootElement(name = "getSignaturesRequest")
public class GetSignaturesRequest
{

    // Boolean rather than boolean so the element can be absent, and null omits it. defaultValue 0,
    // meaning false, applies only when an empty element is read back in.
    @XmlElement(defaultValue = "0")
    protected Boolean global;

    /**
     * Ruft den Wert der global-Eigenschaft ab.
     *
     * @return possible object is
     * {@link Boolean }
     *
     */
    public Boolean isGlobal()
    {
        // Returns null when unset, so guard before unboxing.
        return global;
    }

    /**
     * Legt den Wert der global-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link Boolean }
     *
     */
    public void setGlobal(Boolean value)
    {
        this.global = value;
    }

}
