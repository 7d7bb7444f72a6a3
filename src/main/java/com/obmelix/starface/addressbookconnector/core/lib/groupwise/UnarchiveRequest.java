/*
 * Carries the unarchiveRequest root element: a required ItemRefList written as items, then an
 * optional path string, in that order.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "items",
    "path"
})
@XmlRootElement(name = "unarchiveRequest")
public class UnarchiveRequest {

    // Required in the schema, unlike path.
    @XmlElement(required = true)
    protected ItemRefList items;
    // Optional, so leaving it null omits the path element from the written XML.
    protected String path;

    public ItemRefList getItems() {
        return items;
    }

    public void setItems(ItemRefList value) {
        this.items = value;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String value) {
        this.path = value;
    }

}
