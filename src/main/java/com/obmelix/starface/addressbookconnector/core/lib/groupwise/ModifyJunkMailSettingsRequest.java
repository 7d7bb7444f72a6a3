/*
 * Carries a SettingsList as the settings child of the modifyJunkMailSettingsRequest root element;
 * JAXB binds the field itself, so setSettings is for callers building a request.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "settings"
})
@XmlRootElement(name = "modifyJunkMailSettingsRequest")
public class ModifyJunkMailSettingsRequest {

    // Required by the mapping, though nothing here enforces it before marshalling.
    @XmlElement(required = true)
    protected SettingsList settings;

    public SettingsList getSettings() {
        return settings;
    }

    public void setSettings(SettingsList value) {
        this.settings = value;
    }

}
