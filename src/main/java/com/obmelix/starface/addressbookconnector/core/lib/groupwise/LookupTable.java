package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LookupTable", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "name",
    "entry"
})
public class LookupTable {

    protected String name;
    protected List<String> entry;

    /**
     * Gets the value of the name property.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the entry property (the live list, never null).
     */
    public List<String> getEntry() {
        if (entry == null) {
            entry = new ArrayList<String>();
        }
        return this.entry;
    }

}
