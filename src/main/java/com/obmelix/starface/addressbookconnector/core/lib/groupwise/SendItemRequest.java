package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "item"
})
@XmlRootElement(name = "sendItemRequest")
public class SendItemRequest {

    protected Item item;

    /**
     * Gets the value of the item property.
     */
    public Item getItem() {
        return item;
    }

    /**
     * Sets the value of the item property.
     */
    public void setItem(Item value) {
        this.item = value;
    }

}
