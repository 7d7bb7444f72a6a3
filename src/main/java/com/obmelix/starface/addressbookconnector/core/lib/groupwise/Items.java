/*
 * JAXB-bound wrapper for a sequence of Item elements in the GroupWise types namespace. It has no
 * setter, so callers fill and read the list that getItem returns.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Items", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "item"
})
public class Items {

    protected List<Item> item;

    /**
     * Gets the value of the item property (the live list, never null).
     */
    public List<Item> getItem() {
        if (item == null) {
            item = new ArrayList<Item>();
        }
        // The stored list itself is handed out, so additions become part of this object.
        return this.item;
    }

}
