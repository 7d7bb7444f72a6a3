/*
 * Collects folders sent as a sequence of folder elements; each may be a Folder subclass.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FolderList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
        "folder"
})
public class FolderList {

    protected List<Folder> folder;

    // Creates the list on first use and returns it live, so a response with no folders yields an
    // empty list rather than null.
    public List<Folder> getFolder() {
        if (folder == null) {
            folder = new ArrayList<Folder>();
        }
        return folder;
    }

}
