/*
 * Holds a repeated list of notification entries for XML binding; the getter creates the list on
 * first call and returns that same live list, so callers add entries through it, since there is no
 * setter.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NotifyList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "entry"
})
public class NotifyList {

    // Stays null until the getter or the unmarshaller fills it; field access lets the unmarshaller
    // write it directly.
    protected List<NotifyEntry> entry;

    // Returns the stored list itself, not a copy, so changes to it are marshalled; it is never
    // null for callers.
    public List<NotifyEntry> getEntry() {
        if (entry == null) {
            entry = new ArrayList<NotifyEntry>();
        }
        return this.entry;
    }

}
