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
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}container" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"container"})
@XmlRootElement(name = "getJunkEntriesRequest")
public class GetJunkEntriesRequest
{

    // Optional element. When this stays null the element is left out on marshalling, so the
    // request carries no container. Field access means JAXB reads this field directly and never
    // calls the getter.
    protected JunkHandlingListType container;

    /**
     * Ruft den Wert der container-Eigenschaft ab.
     *
     * @return possible object is
     * {@link JunkHandlingListType }
     *
     */
    public JunkHandlingListType getContainer()
    {
        return container;
    }

    /**
     * Legt den Wert der container-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link JunkHandlingListType }
     *
     */
    public void setContainer(JunkHandlingListType value)
    {
        // Stores the reference as given. Passing null removes the element from the next marshalled
        // request.
        this.container = value;
    }

}
