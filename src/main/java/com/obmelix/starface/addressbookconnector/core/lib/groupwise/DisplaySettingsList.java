/*
 * Wraps a repeating sequence of settings elements, each unmarshalled as DisplaySettings or one of
 * its registered subclasses.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DisplaySettingsList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "settings"
})
public class DisplaySettingsList {

    protected List<DisplaySettings> settings;

    // Creates the list lazily so callers never get null; changes go straight into this object.
    public List<DisplaySettings> getSettings() {
        if (settings == null) {
            settings = new ArrayList<DisplaySettings>();
        }
        return this.settings;
    }

}
