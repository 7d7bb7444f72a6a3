package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}entry"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"entry"})
@XmlRootElement(name = "createProxyAccessRequest")
public class CreateProxyAccessRequest {

    // This root element holds a single required entry. The required flag is not checked at
    // runtime, so a null entry produces a request with no entry element instead of an error here.
    @XmlElement(required = true)
    protected AccessRightEntry entry;

    /**
     * Gets the value of the entry property.
     *
     * @return possible object is {@link AccessRightEntry }
     */
    public AccessRightEntry getEntry() {
        return entry;
    }

    /**
     * Sets the value of the entry property.
     *
     * @param value allowed object is {@link AccessRightEntry }
     */
    public void setEntry(AccessRightEntry value) {
        this.entry = value;
    }

}
