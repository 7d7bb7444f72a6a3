package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * container, view, filter and items are all optional and omitted when null. count is primitive and
 * always written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "container",
        "view",
        "filter",
        "items",
        "count"
})
@XmlRootElement(name = "getItemsRequest")
public class GetItemsRequest {

    protected String container;
    protected String view;
    // The class does not enforce any combination of container, filter and items.
    protected Filter filter;
    protected ItemRefList items;
    // defaultValue does not initialise the field, so a new instance holds 0 and sends 0. The -1 is
    // used only for an empty element on unmarshal and in the schema.
    @XmlElement(defaultValue = "-1")
    protected int count;

    // JAXB needs this no-arg constructor.
    public GetItemsRequest() {
    }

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
     * Gets the value of the view property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getView() {
        return view;
    }

    /**
     * Sets the value of the view property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setView(String value) {
        this.view = value;
    }

    /**
     * Gets the value of the filter property.
     *
     * @return
     *     possible object is
     *     {@link Filter }
     *
     */
    public Filter getFilter() {
        return filter;
    }

    /**
     * Sets the value of the filter property.
     *
     * @param value
     *     allowed object is
     *     {@link Filter }
     *
     */
    public void setFilter(Filter value) {
        this.filter = value;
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
     * Gets the value of the count property.
     *
     */
    public int getCount() {
        return count;
    }

    /**
     * Sets the value of the count property.
     *
     */
    public void setCount(int value) {
        this.count = value;
    }

}
