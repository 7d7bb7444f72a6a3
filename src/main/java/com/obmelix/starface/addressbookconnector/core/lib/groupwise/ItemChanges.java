package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ItemChanges complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ItemChanges">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="add" type="{http://schemas.novell.com/2005/01/GroupWise/types}Item" minOccurs="0"/>
 *         &lt;element name="delete" type="{http://schemas.novell.com/2005/01/GroupWise/types}Item" minOccurs="0"/>
 *         &lt;element name="update" type="{http://schemas.novell.com/2005/01/GroupWise/types}Item" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemChanges", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "add",
    "delete",
    "update"
})
public class ItemChanges {

    // Each slot holds at most one Item and is omitted while null. The object may be any subclass
    // listed on Item, marshalled with xsi:type.
    protected Item add;
    protected Item delete;
    protected Item update;

    /**
     * Gets the value of the add property.
     * 
     * @return
     *     possible object is
     *     {@link Item }
     *     
     */
    public Item getAdd() {
        return add;
    }

    /**
     * Sets the value of the add property.
     * 
     * @param value
     *     allowed object is
     *     {@link Item }
     *     
     */
    public void setAdd(Item value) {
        this.add = value;
    }

    /**
     * Gets the value of the delete property.
     * 
     * @return
     *     possible object is
     *     {@link Item }
     *     
     */
    public Item getDelete() {
        return delete;
    }

    /**
     * Sets the value of the delete property.
     * 
     * @param value
     *     allowed object is
     *     {@link Item }
     *     
     */
    public void setDelete(Item value) {
        this.delete = value;
    }

    /**
     * Gets the value of the update property.
     * 
     * @return
     *     possible object is
     *     {@link Item }
     *     
     */
    public Item getUpdate() {
        return update;
    }

    /**
     * Sets the value of the update property.
     * 
     * @param value
     *     allowed object is
     *     {@link Item }
     *     
     */
    public void setUpdate(Item value) {
        this.update = value;
    }

}
