/*
 * Builds the markReadRequest root element, which wraps one list of item references; a caller sets
 * items and hands the object to a JAXB marshaller.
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
@XmlRootElement(name = "markReadRequest")
public class MarkReadRequest {

    // Flagged required for the schema, yet nothing here rejects null, so the caller must set it
    // before marshalling.
    @XmlElement(required = true)
    protected ItemRefList items;

    public ItemRefList getItems() {
        return items;
    }

    public void setItems(ItemRefList value) {
        this.items = value;
    }

}
