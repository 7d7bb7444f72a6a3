package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für NotifyEntry complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="NotifyEntry">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.novell.com/2005/01/GroupWise/types}NameAndEmail">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="rights" type="{http://schemas.novell.com/2005/01/GroupWise/types}Subscribe"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NotifyEntry", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "id",
    "rights"
})
public class NotifyEntry
    extends NameAndEmail
{

    // Written after the inherited displayName, email and uuid. id is optional and omitted when
    // null.
    protected String id;
    // rights is required by the schema, yet starts null and is not checked in this class.
    @XmlElement(required = true)
    protected Subscribe rights;

    /**
     * Ruft den Wert der id-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Legt den Wert der id-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Ruft den Wert der rights-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Subscribe }
     *     
     */
    public Subscribe getRights() {
        return rights;
    }

    /**
     * Legt den Wert der rights-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Subscribe }
     *     
     */
    public void setRights(Subscribe value) {
        this.rights = value;
    }

}
