package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AccessRightChanges complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AccessRightChanges">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="add" type="{http://schemas.novell.com/2005/01/GroupWise/types}AccessRightEntry" minOccurs="0"/>
 *         &lt;element name="delete" type="{http://schemas.novell.com/2005/01/GroupWise/types}AccessRightEntry" minOccurs="0"/>
 *         &lt;element name="update" type="{http://schemas.novell.com/2005/01/GroupWise/types}AccessRightEntry" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccessRightChanges", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "add",
    "delete",
    "update"
})
public class AccessRightChanges {

    // All three changes are optional and independent, so any combination, including none, is
    // valid.
    protected AccessRightEntry add;
    // The XML order is always add, delete, update, whatever order the setters were called in.
    protected AccessRightEntry delete;
    protected AccessRightEntry update;

    /**
     * Gets the value of the add property.
     * 
     * @return
     *     possible object is
     *     {@link AccessRightEntry }
     *     
     */
    public AccessRightEntry getAdd() {
        // Returns null when no add element was present.
        return add;
    }

    /**
     * Sets the value of the add property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessRightEntry }
     *     
     */
    public void setAdd(AccessRightEntry value) {
        this.add = value;
    }

    /**
     * Gets the value of the delete property.
     * 
     * @return
     *     possible object is
     *     {@link AccessRightEntry }
     *     
     */
    public AccessRightEntry getDelete() {
        return delete;
    }

    /**
     * Sets the value of the delete property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessRightEntry }
     *     
     */
    public void setDelete(AccessRightEntry value) {
        this.delete = value;
    }

    /**
     * Gets the value of the update property.
     * 
     * @return
     *     possible object is
     *     {@link AccessRightEntry }
     *     
     */
    public AccessRightEntry getUpdate() {
        return update;
    }

    /**
     * Sets the value of the update property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessRightEntry }
     *     
     */
    public void setUpdate(AccessRightEntry value) {
        this.update = value;
    }

}
