/*
 * Base node of a filter tree: it carries only the operator, and its two subclasses add either
 * child nodes or the compared field and value.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilterElement", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "op"
})
@XmlSeeAlso({
    FilterGroup.class,
    FilterEntry.class
})
public class FilterElement {

    // Marked required, so the schema expects an op on every node, group or entry alike.
    @XmlElement(required = true)
    protected FilterOp op;

    public FilterOp getOp() {
        return op;
    }

    public void setOp(FilterOp value) {
        this.op = value;
    }

}
