/*
 * Builds the markUnPrivateRequest root element around one item reference list; callers set items,
 * then pass the object to JAXB to produce the request XML.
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
@XmlRootElement(name = "markUnPrivateRequest")
public class MarkUnPrivateRequest {

    // Required by the mapping only; setItems takes null without complaint, so leave it unset only
    // if an invalid request is acceptable.
    @XmlElement(required = true)
    protected ItemRefList items;

    public ItemRefList getItems() {
        return items;
    }

    public void setItems(ItemRefList value) {
        this.items = value;
    }

}
