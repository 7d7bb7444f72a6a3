/*
 * Stores the layout of one display panel for XML binding, extending the general display settings
 * with position, size, scroll, filter and calendar view fields. Numbers are boxed types, so an
 * element missing from the XML stays null rather than becoming zero. The propOrder fixes the
 * sequence of the seventeen child elements on output.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PanelDisplaySettings", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "panelName",
    "column",
    "index",
    "container",
    "filter",
    "splitBar",
    "width",
    "height",
    "originalHeight",
    "weekViewColumns",
    "calendarView",
    "website",
    "interval",
    "hScrollPosition",
    "vScrollPosition",
    "description",
    "parent"
})
public class PanelDisplaySettings
    extends DisplaySettings {

    protected String panelName;
    // Column and index give the panel's place in the layout grid; both stay null when absent.
    protected Integer column;
    protected Integer index;
    protected String container;
    // Nested filter object that is marshalled as its own child element.
    protected Filter filter;
    protected String splitBar;
    // Current width and height; originalHeight keeps a separate height value so both can be stored
    // at once.
    protected Integer width;
    protected Integer height;
    protected Integer originalHeight;
    // Number of columns in the week view; it goes with calendarView but nothing here ties the two
    // together.
    protected Integer weekViewColumns;
    protected CalendarViewType calendarView;
    protected String website;
    // The schema type is a 32-bit unsigned int, whose range up to 4294967295 exceeds int, so a
    // Long is needed to hold it; the code does not check for negative values.
    @XmlSchemaType(name = "unsignedInt")
    protected Long interval;
    // Scroll offsets; the lowercase h and v prefixes keep the element names hScrollPosition and
    // vScrollPosition, while the accessors capitalise them.
    protected Integer hScrollPosition;
    protected Integer vScrollPosition;
    protected String description;
    // Stored as a plain string, so any link to a parent panel must be resolved elsewhere.
    protected String parent;

    public String getPanelName() {
        return panelName;
    }

    public void setPanelName(String value) {
        this.panelName = value;
    }

    public Integer getColumn() {
        return column;
    }

    public void setColumn(Integer value) {
        this.column = value;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer value) {
        this.index = value;
    }

    public String getContainer() {
        return container;
    }

    public void setContainer(String value) {
        this.container = value;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter value) {
        this.filter = value;
    }

    public String getSplitBar() {
        return splitBar;
    }

    public void setSplitBar(String value) {
        this.splitBar = value;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer value) {
        this.width = value;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer value) {
        this.height = value;
    }

    public Integer getOriginalHeight() {
        return originalHeight;
    }

    public void setOriginalHeight(Integer value) {
        this.originalHeight = value;
    }

    public Integer getWeekViewColumns() {
        return weekViewColumns;
    }

    public void setWeekViewColumns(Integer value) {
        this.weekViewColumns = value;
    }

    public CalendarViewType getCalendarView() {
        return calendarView;
    }

    public void setCalendarView(CalendarViewType value) {
        this.calendarView = value;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String value) {
        this.website = value;
    }

    public Long getInterval() {
        return interval;
    }

    public void setInterval(Long value) {
        this.interval = value;
    }

    // Named getHScrollPosition, so bean tools may see a property name other than the field name;
    // JAXB is unaffected because it binds the field.
    public Integer getHScrollPosition() {
        return hScrollPosition;
    }

    public void setHScrollPosition(Integer value) {
        this.hScrollPosition = value;
    }

    public Integer getVScrollPosition() {
        return vScrollPosition;
    }

    public void setVScrollPosition(Integer value) {
        this.vScrollPosition = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String value) {
        this.parent = value;
    }

}
