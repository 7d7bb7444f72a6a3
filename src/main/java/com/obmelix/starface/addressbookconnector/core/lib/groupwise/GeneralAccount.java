package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Part of the Account Object. It holds account type specific settings.
 * 			
 * 
 * <p>Java class for GeneralAccount complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GeneralAccount">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.novell.com/2005/01/GroupWise/types}Item">
 *       &lt;sequence>
 *         &lt;element name="displayName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="warnAttachmentLimit_KB" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="warnExternalHTMLImages" type="{http://schemas.novell.com/2005/01/GroupWise/types}HTMLImages" minOccurs="0"/>
 *         &lt;element name="online" type="{http://schemas.novell.com/2005/01/GroupWise/types}PollSettings" minOccurs="0"/>
 *         &lt;element name="remote" type="{http://schemas.novell.com/2005/01/GroupWise/types}PollSettings" minOccurs="0"/>
 *         &lt;element name="cache" type="{http://schemas.novell.com/2005/01/GroupWise/types}PollSettings" minOccurs="0"/>
 *         &lt;element name="NNTP" type="{http://schemas.novell.com/2005/01/GroupWise/types}NNTPSettings" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GeneralAccount", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "displayName",
    "warnAttachmentLimitKB",
    "warnExternalHTMLImages",
    "online",
    "remote",
    "cache",
    "nntp"
})
public class GeneralAccount
    extends Item
{

    // Elements bound by Item are written before these seven. propOrder covers only the fields
    // declared in this class.
    protected String displayName;
    // The explicit name keeps the underscore in the element name, which the Java field drops.
    // propOrder must list the field name, warnAttachmentLimitKB, not the element name. As an
    // Integer, null omits the element.
    @XmlElement(name = "warnAttachmentLimit_KB")
    protected Integer warnAttachmentLimitKB;
    // Optional like every field here. Null omits the element, and an absent element reads back as
    // null.
    protected HTMLImages warnExternalHTMLImages;
    // online, remote and cache share one type, so only the element name tells them apart. Swapping
    // field names or their propOrder entries swaps which settings end up where.
    protected PollSettings online;
    protected PollSettings remote;
    protected PollSettings cache;
    // The element is written in upper case as NNTP while the field is nntp. Without this name JAXB
    // would write nntp. The accessors follow the upper-case form.
    @XmlElement(name = "NNTP")
    protected NNTPSettings nntp;

    /**
     * Gets the value of the displayName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Sets the value of the displayName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDisplayName(String value) {
        this.displayName = value;
    }

    /**
     * Gets the value of the warnAttachmentLimitKB property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getWarnAttachmentLimitKB() {
        return warnAttachmentLimitKB;
    }

    /**
     * Sets the value of the warnAttachmentLimitKB property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setWarnAttachmentLimitKB(Integer value) {
        this.warnAttachmentLimitKB = value;
    }

    /**
     * Gets the value of the warnExternalHTMLImages property.
     * 
     * @return
     *     possible object is
     *     {@link HTMLImages }
     *     
     */
    public HTMLImages getWarnExternalHTMLImages() {
        return warnExternalHTMLImages;
    }

    /**
     * Sets the value of the warnExternalHTMLImages property.
     * 
     * @param value
     *     allowed object is
     *     {@link HTMLImages }
     *     
     */
    public void setWarnExternalHTMLImages(HTMLImages value) {
        this.warnExternalHTMLImages = value;
    }

    /**
     * Gets the value of the online property.
     * 
     * @return
     *     possible object is
     *     {@link PollSettings }
     *     
     */
    public PollSettings getOnline() {
        return online;
    }

    /**
     * Sets the value of the online property.
     * 
     * @param value
     *     allowed object is
     *     {@link PollSettings }
     *     
     */
    public void setOnline(PollSettings value) {
        this.online = value;
    }

    /**
     * Gets the value of the remote property.
     * 
     * @return
     *     possible object is
     *     {@link PollSettings }
     *     
     */
    public PollSettings getRemote() {
        return remote;
    }

    /**
     * Sets the value of the remote property.
     * 
     * @param value
     *     allowed object is
     *     {@link PollSettings }
     *     
     */
    public void setRemote(PollSettings value) {
        this.remote = value;
    }

    /**
     * Gets the value of the cache property.
     * 
     * @return
     *     possible object is
     *     {@link PollSettings }
     *     
     */
    public PollSettings getCache() {
        return cache;
    }

    /**
     * Sets the value of the cache property.
     * 
     * @param value
     *     allowed object is
     *     {@link PollSettings }
     *     
     */
    public void setCache(PollSettings value) {
        this.cache = value;
    }

    /**
     * Gets the value of the nntp property.
     * 
     * @return
     *     possible object is
     *     {@link NNTPSettings }
     *     
     */
    public NNTPSettings getNNTP() {
        return nntp;
    }

    /**
     * Sets the value of the nntp property.
     * 
     * @param value
     *     allowed object is
     *     {@link NNTPSettings }
     *     
     */
    public void setNNTP(NNTPSettings value) {
        this.nntp = value;
    }

}
