/*
 * Forms the markUnReadRequest root element from a single item reference list; a caller fills items
 * and lets JAXB marshal the object.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "items"
})
@XmlRootElement(name = "markUnReadRequest")
public class MarkUnReadRequest {

    // Marked required in the mapping; the setter does not enforce it, so a null list is the
    // caller's responsibility.
    @XmlElement(required = true)
    protected ItemRefList items;

    public ItemRefList getItems() {
        return items;
    }

    public void setItems(ItemRefList value) {
        this.items = value;
    }

}
