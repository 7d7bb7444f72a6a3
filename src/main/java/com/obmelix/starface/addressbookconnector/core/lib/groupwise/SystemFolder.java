/*
 * Extends Folder with four optional elements, isSystemFolder, folderType, acl and isSharedByMe,
 * which JAXB writes after the inherited ones in that order. @XmlSeeAlso registers ContactFolder
 * with any JAXB context built for this class, so instances of it can be read and written too.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SystemFolder", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "isSystemFolder",
    "folderType",
    "acl",
    "isSharedByMe"
})
@XmlSeeAlso({
    ContactFolder.class
})
public class SystemFolder
    extends Folder
{

    // These element names already start with "is", which gives the doubled prefix in
    // isIsSystemFolder and isIsSharedByMe. Both getters return null when their element is absent.
    protected Boolean isSystemFolder;
    protected FolderType folderType;
    protected FolderACL acl;
    protected Boolean isSharedByMe;

    public Boolean isIsSystemFolder() {
        return isSystemFolder;
    }

    public void setIsSystemFolder(Boolean value) {
        this.isSystemFolder = value;
    }

    public FolderType getFolderType() {
        return folderType;
    }

    public void setFolderType(FolderType value) {
        this.folderType = value;
    }

    public FolderACL getAcl() {
        return acl;
    }

    public void setAcl(FolderACL value) {
        this.acl = value;
    }

    public Boolean isIsSharedByMe() {
        return isSharedByMe;
    }

    public void setIsSharedByMe(Boolean value) {
        this.isSharedByMe = value;
    }

}
