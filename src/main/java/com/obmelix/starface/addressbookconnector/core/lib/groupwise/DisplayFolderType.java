/*
 * Lists the folder kinds a display setting can refer to. @XmlEnumValue maps each constant to a
 * mixed-case XML token that differs from the Java constant name. value() yields that token, and
 * fromValue turns one back into a constant.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DisplayFolderType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum DisplayFolderType {

    @XmlEnumValue("Calendar")
    CALENDAR("Calendar"),
    @XmlEnumValue("Checklist")
    CHECKLIST("Checklist"),
    @XmlEnumValue("Contacts")
    CONTACTS("Contacts"),
    @XmlEnumValue("ContactsPersonal")
    CONTACTS_PERSONAL("ContactsPersonal"),
    @XmlEnumValue("ContactsOffice")
    CONTACTS_OFFICE("ContactsOffice"),
    @XmlEnumValue("ContactsUserDefined")
    CONTACTS_USER_DEFINED("ContactsUserDefined"),
    @XmlEnumValue("DiscussionThread")
    DISCUSSION_THREAD("DiscussionThread"),
    @XmlEnumValue("DiscussionThreadList")
    DISCUSSION_THREAD_LIST("DiscussionThreadList"),
    @XmlEnumValue("Documents")
    DOCUMENTS("Documents"),
    @XmlEnumValue("Draft")
    DRAFT("Draft"),
    @XmlEnumValue("Mailbox")
    MAILBOX("Mailbox"),
    /**
     * The token keeps the acronym in capitals, MAPIRoot, while the constant splits it as
     * MAPI_ROOT; lookups must use the token, not name().
     */
    @XmlEnumValue("MAPIRoot")
    MAPI_ROOT("MAPIRoot"),
    @XmlEnumValue("Newsgroup")
    NEWSGROUP("Newsgroup"),
    @XmlEnumValue("NNTPServer")
    NNTP_SERVER("NNTPServer"),
    @XmlEnumValue("Normal")
    NORMAL("Normal"),
    @XmlEnumValue("PanelCalendar")
    PANEL_CALENDAR("PanelCalendar"),
    @XmlEnumValue("PanelChecklist")
    PANEL_CHECKLIST("PanelChecklist"),
    @XmlEnumValue("PanelRecentActivity")
    PANEL_RECENT_ACTIVITY("PanelRecentActivity"),
    @XmlEnumValue("PanelSummaryCalendar")
    PANEL_SUMMARY_CALENDAR("PanelSummaryCalendar"),
    @XmlEnumValue("PanelUnreadItems")
    PANEL_UNREAD_ITEMS("PanelUnreadItems"),
    @XmlEnumValue("Query")
    QUERY("Query"),
    @XmlEnumValue("QueryResults")
    QUERY_RESULTS("QueryResults"),
    @XmlEnumValue("SentItems")
    SENT_ITEMS("SentItems"),
    @XmlEnumValue("TaskList")
    TASK_LIST("TaskList"),
    @XmlEnumValue("Toolbar")
    TOOLBAR("Toolbar"),
    @XmlEnumValue("Trash")
    TRASH("Trash"),
    /**
     * UNKNOWN is an ordinary constant, reached only through the exact token "Unknown". fromValue
     * does not fall back to it for tokens it does not know; it throws instead.
     */
    @XmlEnumValue("Unknown")
    UNKNOWN("Unknown"),
    @XmlEnumValue("UserDefined")
    USER_DEFINED("UserDefined"),
    @XmlEnumValue("VersionList")
    VERSION_LIST("VersionList");
    private final String value;

    DisplayFolderType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares against the XML token case-sensitively, so "calendar" fails while "Calendar"
     * returns CALENDAR. This differs from valueOf, which expects the constant name, such as
     * CONTACTS_PERSONAL rather than ContactsPersonal.
     */
    public static DisplayFolderType fromValue(String v) {
        for (DisplayFolderType c : DisplayFolderType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
