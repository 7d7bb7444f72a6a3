/*
 * Reply to a forward request, read from the root element forwardResponse, with the resulting item
 * and a required status.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "item",
    "status"
})
@XmlRootElement(name = "forwardResponse")
public class ForwardResponse {

    // Typed as the base Item, so JAXB can fill it with any subclass named by xsi:type; it stays
    // null when the element is absent.
    protected Item item;
    @XmlElement(required = true)
    protected Status status;

    public Item getItem() {
        return item;
    }

    public void setItem(Item value) {
        this.item = value;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

}
