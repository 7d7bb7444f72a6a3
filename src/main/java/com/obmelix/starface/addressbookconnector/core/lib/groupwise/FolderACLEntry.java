/*
 * Extends a general access list entry with a folder-specific status, written after the inherited
 * members.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FolderACLEntry", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "status"
})
public class FolderACLEntry
        extends AccessControlListEntry {

    // Null when the XML omits it; otherwise one of the FolderACLStatus values such as PENDING or
    // OWNER.
    protected FolderACLStatus status;

    public FolderACLStatus getStatus() {
        return status;
    }

    public void setStatus(FolderACLStatus value) {
        this.status = value;
    }

}
