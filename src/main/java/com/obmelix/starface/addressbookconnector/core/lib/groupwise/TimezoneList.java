/*
 * Wraps a repeated timezone element as a list of Timezone objects, which JAXB fills with one entry
 * per element.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimezoneList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "timezone"
})
public class TimezoneList {

    protected List<Timezone> timezone;

    // Creates the list lazily and returns the live list, so callers add or remove entries through
    // it. There is no setter, and an absent element gives an empty list.
    public List<Timezone> getTimezone() {
        if (timezone == null) {
            timezone = new ArrayList<Timezone>();
        }
        return this.timezone;
    }

}
