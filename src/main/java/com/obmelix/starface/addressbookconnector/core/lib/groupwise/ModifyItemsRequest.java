/*
 * Batches several ModifyItem entries under the modifyItemsRequest root element, one item child per
 * entry in list order.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "item"
})
@XmlRootElement(name = "modifyItemsRequest")
public class ModifyItemsRequest {

    @XmlElement(required = true)
    protected List<ModifyItem> item;

    // Lazily creates and returns the live list; callers add entries to it, since there is no
    // setter.
    public List<ModifyItem> getItem() {
        if (item == null) {
            item = new ArrayList<ModifyItem>();
        }
        return this.item;
    }

}
