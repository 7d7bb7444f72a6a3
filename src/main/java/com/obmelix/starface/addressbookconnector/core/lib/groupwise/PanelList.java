/*
 * Wraps a repeated list of panel settings for XML binding; the getter creates the list on first
 * use and returns the live list, which is the only way to add panels.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PanelList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "panel"
})
public class PanelList {

    protected List<PanelDisplaySettings> panel;

    // Never returns null; the list it returns is the one that gets marshalled, so additions go
    // straight into the output.
    public List<PanelDisplaySettings> getPanel() {
        if (panel == null) {
            panel = new ArrayList<PanelDisplaySettings>();
        }
        return this.panel;
    }

}
