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
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}settings" minOccurs="0"/>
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
@XmlType(name = "", propOrder = {"settings", "status"})
@XmlRootElement(name = "getSettingsResponse")
public class GetSettingsResponse
{

    // Optional. This is null when the reply contains no settings element, so check before reading
    // values.
    protected Settings settings;
    // The schema requires status, but nothing here enforces it. A missing element leaves this
    // field null.
    @XmlElement(required = true)
    protected Status status;

    /**
     * Ruft den Wert der settings-Eigenschaft ab.
     *
     * @return possible object is
     * {@link Settings }
     *
     */
    public Settings getSettings()
    {
        // Returns the held reference, not a copy.
        return settings;
    }

    /**
     * Legt den Wert der settings-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link Settings }
     *
     */
    public void setSettings(Settings value)
    {
        // Passing null drops the settings element from marshalled output.
        this.settings = value;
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
