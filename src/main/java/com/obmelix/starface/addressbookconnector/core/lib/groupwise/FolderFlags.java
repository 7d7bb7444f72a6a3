/*
 * Carries the flag set of a folder, which here is the single optional firstUnread value.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FolderFlags", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "firstUnread"
})
public class FolderFlags {

    protected Boolean firstUnread;

    // Returns null when the element was absent, so callers need a null test before treating it as
    // false.
    public Boolean isFirstUnread() {
        return firstUnread;
    }

    public void setFirstUnread(Boolean value) {
        this.firstUnread = value;
    }

}
