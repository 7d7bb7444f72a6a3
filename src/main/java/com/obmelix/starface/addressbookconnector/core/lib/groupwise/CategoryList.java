/*
 * JAXB binding for a list of GroupWise categories, read and written through the field itself.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CategoryList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "category"
})
public class CategoryList {

    // Stays null until it is first read or unmarshalled; getCategory creates it on demand.
    protected List<Category> category;

    /**
     * Gets the value of the category property (the live list, never null).
     */
    public List<Category> getCategory() {
        // With no setter, callers add to the returned list directly.
        if (category == null) {
            category = new ArrayList<Category>();
        }
        return this.category;
    }

}
