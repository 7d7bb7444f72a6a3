package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * The element order is container, items, recurrenceAllInstances. All three fields must be listed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "container",
    "items",
    "recurrenceAllInstances"
})
@XmlRootElement(name = "removeItemsRequest")
public class RemoveItemsRequest {

    // Container and items are both required by the schema, yet nothing here stops them being null.
    @XmlElement(required = true)
    protected String container;
    @XmlElement(required = true)
    protected ItemRefList items;
    // xsd:unsignedInt runs from 0 to 4294967295, past int's maximum of 2147483647, so Long holds
    // it. Nothing here rejects negative or larger values, and null omits the element.
    @XmlSchemaType(name = "unsignedInt")
    protected Long recurrenceAllInstances;

    /**
     * Gets the value of the container property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContainer() {
        return container;
    }

    /**
     * Sets the value of the container property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContainer(String value) {
        this.container = value;
    }

    /**
     * Gets the value of the items property.
     * 
     * @return
     *     possible object is
     *     {@link ItemRefList }
     *     
     */
    public ItemRefList getItems() {
        return items;
    }

    /**
     * Sets the value of the items property.
     * 
     * @param value
     *     allowed object is
     *     {@link ItemRefList }
     *     
     */
    public void setItems(ItemRefList value) {
        this.items = value;
    }

    /**
     * Gets the value of the recurrenceAllInstances property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getRecurrenceAllInstances() {
        return recurrenceAllInstances;
    }

    /**
     * Sets the value of the recurrenceAllInstances property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setRecurrenceAllInstances(Long value) {
        this.recurrenceAllInstances = value;
    }

}
