/*
 * Inner node of a filter tree that holds child elements under the inherited operator.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilterGroup", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "element"
})
public class FilterGroup
        extends FilterElement {

    @XmlElement(required = true)
    protected List<FilterElement> element;

    // Creates the list on first call and hands back the live list, not a copy; with no setter,
    // callers add children through it, and each child may itself be a group or an entry.
    public List<FilterElement> getElement() {
        if (element == null) {
            element = new ArrayList<FilterElement>();
        }
        return this.element;
    }

}
