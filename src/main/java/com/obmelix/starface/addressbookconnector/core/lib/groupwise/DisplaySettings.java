/*
 * Describes one display setting: the folder kind and setting kind, a DisplayFlags block, types and
 * source strings, a view, column settings and two day counts. It extends Item, so JAXB writes the
 * inherited Item properties before these nine elements, which follow propOrder.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DisplaySettings", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "folderType",
    "settingType",
    "flags",
    "types",
    "source",
    "view",
    "columns",
    "filterDaysForward",
    "filterDaysBackward"
})
@XmlSeeAlso({
    // Registering the two subclasses here means a JAXB context built from DisplaySettings also
    // knows them. Elements carrying their xsi:type can then be unmarshalled as those subclasses.
    FolderDisplaySettings.class,
    PanelDisplaySettings.class
})
public class DisplaySettings
        extends Item {

    protected DisplayFolderType folderType;
    protected DisplaySettingsType settingType;
    protected DisplayFlags flags;
    protected String types;
    protected String source;
    protected ViewType view;
    protected List<ColumnSettings> columns;
    // Plain Integer day counts with no range check here; null leaves the element out.
    protected Integer filterDaysForward;
    protected Integer filterDaysBackward;

    public DisplayFolderType getFolderType() {
        return folderType;
    }

    public void setFolderType(DisplayFolderType value) {
        this.folderType = value;
    }

    public DisplaySettingsType getSettingType() {
        return settingType;
    }

    public void setSettingType(DisplaySettingsType value) {
        this.settingType = value;
    }

    public DisplayFlags getFlags() {
        return flags;
    }

    public void setFlags(DisplayFlags value) {
        this.flags = value;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String value) {
        this.types = value;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String value) {
        this.source = value;
    }

    public ViewType getView() {
        return view;
    }

    public void setView(ViewType value) {
        this.view = value;
    }

    // There is no setter. The list is created on the first call, and callers add to the returned
    // live list. If the field is still null at marshal time, no column elements are written.
    public List<ColumnSettings> getColumns() {
        if (columns == null) {
            columns = new ArrayList<ColumnSettings>();
        }
        return this.columns;
    }

    public Integer getFilterDaysForward() {
        return filterDaysForward;
    }

    public void setFilterDaysForward(Integer value) {
        this.filterDaysForward = value;
    }

    public Integer getFilterDaysBackward() {
        return filterDaysBackward;
    }

    public void setFilterDaysBackward(Integer value) {
        this.filterDaysBackward = value;
    }

}
