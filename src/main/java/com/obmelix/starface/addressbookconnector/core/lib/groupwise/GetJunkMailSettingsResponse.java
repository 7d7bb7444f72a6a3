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
@XmlRootElement(name = "getJunkMailSettingsResponse")
public class GetJunkMailSettingsResponse
{

    // Optional. This stays null when the reply has no settings element, so check it before use.
    protected SettingsList settings;
    // Marked required to match the schema, yet not enforced by this class. Without schema
    // validation, a missing status simply leaves this field null.
    @XmlElement(required = true)
    protected Status status;

    /**
     * Ruft den Wert der settings-Eigenschaft ab.
     *
     * @return possible object is
     * {@link SettingsList }
     *
     */
    public SettingsList getSettings()
    {
        // Returns the stored reference rather than a copy, so changes made through it affect this
        // response.
        return settings;
    }

    /**
     * Legt den Wert der settings-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link SettingsList }
     *
     */
    public void setSettings(SettingsList value)
    {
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
