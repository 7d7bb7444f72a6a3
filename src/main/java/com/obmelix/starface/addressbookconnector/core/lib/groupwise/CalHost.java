package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für CalHost.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalHost", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "description",
    "host",
    "url"
})
public class CalHost
    extends Item
{

    // Extends Item, so the description, host and URL elements come after those of Item in the
    // output.
    protected String description;
    protected Host host;
    // The element is URL in capitals, while the field is lowercase url and the accessors are
    // getURL and setURL; keep the explicit name.
    @XmlElement(name = "URL")
    protected String url;

    /**
     * Ruft den Wert der description-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Legt den Wert der description-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Ruft den Wert der host-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Host }
     *     
     */
    public Host getHost() {
        return host;
    }

    /**
     * Legt den Wert der host-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Host }
     *     
     */
    public void setHost(Host value) {
        this.host = value;
    }

    /**
     * Ruft den Wert der url-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getURL() {
        return url;
    }

    /**
     * Legt den Wert der url-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setURL(String value) {
        // Stored as plain text; nothing here checks that it forms a valid URL.
        this.url = value;
    }

}
