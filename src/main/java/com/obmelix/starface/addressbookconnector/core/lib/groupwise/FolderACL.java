/*
 * Holds the access list of a folder as repeated entry elements, each a FolderACLEntry.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FolderACL", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "entry"
})
public class FolderACL {

    protected List<FolderACLEntry> entry;

    // Lazily creates the list and returns it live, so entries added to it are the ones JAXB
    // writes; there is no setter.
    public List<FolderACLEntry> getEntry() {
        if (entry == null) {
            entry = new ArrayList<FolderACLEntry>();
        }
        return this.entry;
    }

}
