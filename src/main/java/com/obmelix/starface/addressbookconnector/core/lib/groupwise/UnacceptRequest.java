/*
 * Wraps the unacceptRequest root element around a single required ItemRefList, which JAXB writes
 * as the items element.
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
@XmlRootElement(name = "unacceptRequest")
public class UnacceptRequest {

    // Required, so the schema expects the items element; the setter holds the reference list as
    // given.
    @XmlElement(required = true)
    protected ItemRefList items;

    public ItemRefList getItems() {
        return items;
    }

    public void setItems(ItemRefList value) {
        this.items = value;
    }

}
