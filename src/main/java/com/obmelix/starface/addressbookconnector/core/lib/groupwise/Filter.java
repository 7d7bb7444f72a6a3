/*
 * Wraps a single filter tree for the XML schema: its one element is the root node, which JAXB may
 * fill with a plain FilterElement or, through xsi:type, with a FilterGroup or FilterEntry.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Filter", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "element"
})
public class Filter {

    protected FilterElement element;

    public FilterElement getElement() {
        return element;
    }

    public void setElement(FilterElement value) {
        this.element = value;
    }

}
