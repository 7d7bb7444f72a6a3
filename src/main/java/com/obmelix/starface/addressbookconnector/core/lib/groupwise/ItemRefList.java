/*
 * JAXB-bound holder for a list of ItemRef values in the GroupWise types namespace. The list is
 * built lazily and is changed in place through getItem, since there is no setter.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemRefList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "item"
})
public class ItemRefList {

    protected List<ItemRef> item;

    /**
     * Gets the value of the item property (the live list, never null).
     */
    public List<ItemRef> getItem() {
        // No items and an unset field both read as an empty list.
        if (item == null) {
            item = new ArrayList<ItemRef>();
        }
        return this.item;
    }

}
