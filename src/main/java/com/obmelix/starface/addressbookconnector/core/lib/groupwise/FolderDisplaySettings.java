/*
 * Adds panel layout to the general display settings of a folder: a column count and a list of
 * panels, both written after the inherited members.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FolderDisplaySettings", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "panelColumns",
    "panels"
})
public class FolderDisplaySettings
        extends DisplaySettings {

    // Integer rather than int, so an absent element stays null and is left out when written back
    // instead of appearing as 0.
    protected Integer panelColumns;
    protected PanelList panels;

    public Integer getPanelColumns() {
        return panelColumns;
    }

    public void setPanelColumns(Integer value) {
        this.panelColumns = value;
    }

    public PanelList getPanels() {
        return panels;
    }

    public void setPanels(PanelList value) {
        this.panels = value;
    }

}
