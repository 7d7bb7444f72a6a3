package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IMAP complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="IMAP">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.novell.com/2005/01/GroupWise/types}Account">
 *       &lt;sequence>
 *         &lt;element name="folder" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="inbound" type="{http://schemas.novell.com/2005/01/GroupWise/types}Server" minOccurs="0"/>
 *         &lt;element name="outbound" type="{http://schemas.novell.com/2005/01/GroupWise/types}Server" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IMAP", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "folder",
    "inbound",
    "outbound"
})
public class IMAP
    extends Account
{

    // With FIELD access the field names are the element names. These elements follow the inherited
    // Account elements in the order folder, inbound, outbound.
    protected String folder;
    // Inbound and outbound share the Server type and are independently optional. Either one may be
    // null.
    protected Server inbound;
    protected Server outbound;

    /**
     * Gets the value of the folder property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFolder() {
        return folder;
    }

    /**
     * Sets the value of the folder property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFolder(String value) {
        this.folder = value;
    }

    /**
     * Gets the value of the inbound property.
     * 
     * @return
     *     possible object is
     *     {@link Server }
     *     
     */
    public Server getInbound() {
        return inbound;
    }

    /**
     * Sets the value of the inbound property.
     * 
     * @param value
     *     allowed object is
     *     {@link Server }
     *     
     */
    public void setInbound(Server value) {
        this.inbound = value;
    }

    /**
     * Gets the value of the outbound property.
     * 
     * @return
     *     possible object is
     *     {@link Server }
     *     
     */
    public Server getOutbound() {
        return outbound;
    }

    /**
     * Sets the value of the outbound property.
     * 
     * @param value
     *     allowed object is
     *     {@link Server }
     *     
     */
    public void setOutbound(Server value) {
        this.outbound = value;
    }

}
