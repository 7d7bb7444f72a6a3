/*
 * Names the five kinds of display setting, Folder, FolderDefault, Panel, PanelTemplate and
 * Unknown, each bound to its exact XML token.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DisplaySettingsType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum DisplaySettingsType {

    @XmlEnumValue("Folder")
    FOLDER("Folder"),
    @XmlEnumValue("FolderDefault")
    FOLDER_DEFAULT("FolderDefault"),
    @XmlEnumValue("Panel")
    PANEL("Panel"),
    @XmlEnumValue("PanelTemplate")
    PANEL_TEMPLATE("PanelTemplate"),
    @XmlEnumValue("Unknown")
    UNKNOWN("Unknown");
    private final String value;

    DisplaySettingsType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Maps a token back by scanning values(). "FolderDefault" gives FOLDER_DEFAULT, while
     * "FOLDER_DEFAULT", other casings or null throw IllegalArgumentException with the input as
     * message.
     */
    public static DisplaySettingsType fromValue(String v) {
        for (DisplaySettingsType c : DisplaySettingsType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
