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
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}id" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}reload" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"id", "reload"})
@XmlRootElement(name = "getSettingsRequest")
public class GetSettingsRequest
{

    // Optional. A null value leaves the id element out of the request.
    protected String id;
    // The default 0 is the xs:boolean spelling of false and applies only when an empty reload
    // element is unmarshalled. A null field is omitted when marshalling, not sent as false.
    @XmlElement(defaultValue = "0")
    protected Boolean reload;

    /**
     * Ruft den Wert der id-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getId()
    {
        return id;
    }

    /**
     * Legt den Wert der id-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setId(String value)
    {
        this.id = value;
    }

    /**
     * Ruft den Wert der reload-Eigenschaft ab.
     *
     * @return possible object is
     * {@link Boolean }
     *
     */
    public Boolean isReload()
    {
        // May return null. Unboxing the result straight into a boolean throws NullPointerException
        // when reload was never set.
        return reload;
    }

    /**
     * Legt den Wert der reload-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link Boolean }
     *
     */
    public void setReload(Boolean value)
    {
        this.reload = value;
    }

}
