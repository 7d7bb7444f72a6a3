package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für NNTP complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="NNTP">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.novell.com/2005/01/GroupWise/types}Account">
 *       &lt;sequence>
 *         &lt;element name="folder" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="inbound" type="{http://schemas.novell.com/2005/01/GroupWise/types}Server" minOccurs="0"/>
 *         &lt;element name="outbound" type="{http://schemas.novell.com/2005/01/GroupWise/types}Server" minOccurs="0"/>
 *         &lt;element name="life" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="maxMessages" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="newMessagesXDaysOld" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NNTP", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "folder",
    "inbound",
    "outbound",
    "life",
    "maxMessages",
    "newMessagesXDaysOld"
})
public class NNTP
    extends Account
{

    // These elements follow the inherited Account elements in the XML, because JAXB writes
    // superclass properties before the subclass's own.
    protected String folder;
    // inbound and outbound share the Server type. Each is optional and independent of the other,
    // and either may be null.
    protected Server inbound;
    protected Server outbound;
    // Integer rather than int, so a missing element stays null and is never confused with 0.
    // Unboxing a null value throws NullPointerException.
    protected Integer life;
    protected Integer maxMessages;
    protected Integer newMessagesXDaysOld;

    /**
     * Ruft den Wert der folder-Eigenschaft ab.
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
     * Legt den Wert der folder-Eigenschaft fest.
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
     * Ruft den Wert der inbound-Eigenschaft ab.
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
     * Legt den Wert der inbound-Eigenschaft fest.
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
     * Ruft den Wert der outbound-Eigenschaft ab.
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
     * Legt den Wert der outbound-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Server }
     *     
     */
    public void setOutbound(Server value) {
        this.outbound = value;
    }

    /**
     * Ruft den Wert der life-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getLife() {
        // Null when the element was absent from the XML. Check before unboxing.
        return life;
    }

    /**
     * Legt den Wert der life-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setLife(Integer value) {
        this.life = value;
    }

    /**
     * Ruft den Wert der maxMessages-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMaxMessages() {
        // Same rule: null means the element was not sent, not a limit of zero.
        return maxMessages;
    }

    /**
     * Legt den Wert der maxMessages-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMaxMessages(Integer value) {
        this.maxMessages = value;
    }

    /**
     * Ruft den Wert der newMessagesXDaysOld-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getNewMessagesXDaysOld() {
        // Null when absent, as for the other Integer fields. No range check is made on negative
        // values.
        return newMessagesXDaysOld;
    }

    /**
     * Legt den Wert der newMessagesXDaysOld-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setNewMessagesXDaysOld(Integer value) {
        this.newMessagesXDaysOld = value;
    }

}
