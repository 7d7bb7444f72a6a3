/*
 * JAXB root element createItemsRequest, carrying the list of items to create.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "item"
})
@XmlRootElement(name = "createItemsRequest")
public class CreateItemsRequest {

    protected List<Item> item;

    /**
     * Gets the value of the item property (the live list, never null).
     */
    public List<Item> getItem() {
        // Created on first access, so a request unmarshalled without items gives an empty list
        // rather than null; with no setter, items are added to the returned list.
        if (item == null) {
            item = new ArrayList<Item>();
        }
        return this.item;
    }

}
