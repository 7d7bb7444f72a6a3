/*
 * Describes a folder as an Item extended with its parent, counts, calendar data, link, display
 * settings and flags. Every member is a nullable wrapper or object, so an element missing from the
 * XML leaves its field null rather than zero or false. JAXB binds the fields directly and writes
 * them in propOrder after the Item members. @XmlSeeAlso brings the seven folder subclasses into
 * the context so a Folder slot, such as one in FolderList, can carry any of them by xsi:type.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Folder", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "parent",
    "description",
    "count",
    "hasUnread",
    "unreadCount",
    "sequence",
    "calendarAttribute",
    "url",
    "frequency",
    "displaySettings",
    "displayReference",
    "flags"
})
@XmlSeeAlso({
    SharedFolder.class,
    ProxyFolder.class,
    NNTPFolder.class,
    UserContactFolder.class,
    SystemFolder.class,
    QueryFolder.class,
    IMAPFolder.class
})
public class Folder extends Item {

    // Holds the parent folder's reference as text; nothing here resolves it to a Folder object.
    protected String parent;
    protected String description;
    // Null means the XML gave no count, which is not the same as a count of zero.
    protected Integer count;
    protected Boolean hasUnread;
    protected Integer unreadCount;
    protected Integer sequence;
    protected CalendarFolderAttribute calendarAttribute;
    // The XML element is named URL, matching the getURL and setURL accessors, while the field
    // itself is lowercase.
    @XmlElement(name = "URL")
    protected String url;
    protected Integer frequency;
    protected FolderDisplaySettings displaySettings;
    protected String displayReference;
    protected FolderFlags flags;

    public String getParent() {
        return parent;
    }

    public void setParent(String value) {
        this.parent = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer value) {
        this.count = value;
    }

    // Returns the Boolean as stored, so it is null when the element was absent; unboxing it
    // straight into a boolean would throw NullPointerException.
    public Boolean isHasUnread() {
        return hasUnread;
    }

    public void setHasUnread(Boolean value) {
        this.hasUnread = value;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(Integer value) {
        this.unreadCount = value;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer value) {
        this.sequence = value;
    }

    public CalendarFolderAttribute getCalendarAttribute() {
        return calendarAttribute;
    }

    public void setCalendarAttribute(CalendarFolderAttribute value) {
        this.calendarAttribute = value;
    }

    public String getURL() {
        return url;
    }

    public void setURL(String value) {
        this.url = value;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public void setFrequency(Integer value) {
        this.frequency = value;
    }

    public FolderDisplaySettings getDisplaySettings() {
        return displaySettings;
    }

    public void setDisplaySettings(FolderDisplaySettings value) {
        this.displaySettings = value;
    }

    public String getDisplayReference() {
        return displayReference;
    }

    public void setDisplayReference(String value) {
        this.displayReference = value;
    }

    public FolderFlags getFlags() {
        return flags;
    }

    public void setFlags(FolderFlags value) {
        this.flags = value;
    }

}
