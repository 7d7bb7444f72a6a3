package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * All free busy blocks for a recipient.
 * 			
 * 
 * <p>Java class for FreeBusyInfo complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FreeBusyInfo">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.novell.com/2005/01/GroupWise/types}NameAndEmail">
 *       &lt;sequence>
 *         &lt;element name="recipType" type="{http://schemas.novell.com/2005/01/GroupWise/types}RecipientType" minOccurs="0"/>
 *         &lt;element name="blocks" type="{http://schemas.novell.com/2005/01/GroupWise/types}FreeBusyBlockList"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FreeBusyInfo", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "recipType",
    "blocks"
})
public class FreeBusyInfo
    extends NameAndEmail
{

    // Elements inherited from NameAndEmail are written before recipType and blocks. propOrder here
    // orders only the two fields declared in this class.
    protected RecipientType recipType;
    // Required, but unlike the list wrappers it is not created on demand. getBlocks returns null
    // until set or unmarshalled, so check it before calling getBlock on the result.
    @XmlElement(required = true)
    protected FreeBusyBlockList blocks;

    /**
     * Gets the value of the recipType property.
     * 
     * @return
     *     possible object is
     *     {@link RecipientType }
     *     
     */
    public RecipientType getRecipType() {
        return recipType;
    }

    /**
     * Sets the value of the recipType property.
     * 
     * @param value
     *     allowed object is
     *     {@link RecipientType }
     *     
     */
    public void setRecipType(RecipientType value) {
        this.recipType = value;
    }

    /**
     * Gets the value of the blocks property.
     * 
     * @return
     *     possible object is
     *     {@link FreeBusyBlockList }
     *     
     */
    public FreeBusyBlockList getBlocks() {
        return blocks;
    }

    /**
     * Sets the value of the blocks property.
     * 
     * @param value
     *     allowed object is
     *     {@link FreeBusyBlockList }
     *     
     */
    public void setBlocks(FreeBusyBlockList value) {
        this.blocks = value;
    }

}
