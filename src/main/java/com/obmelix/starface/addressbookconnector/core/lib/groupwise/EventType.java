/*
 * Lists every event kind the events namespace defines, from address book and folder changes to
 * item state changes, logins and session timeouts. Each constant is paired with the exact string
 * that JAXB reads and writes. The constructor stores that string, value() returns it, and
 * fromValue maps a string back to a constant, so conversions in both directions go through the
 * same table.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "EventType", namespace = "http://schemas.novell.com/2005/01/GroupWise/events")
@XmlEnum
public enum EventType {
    @XmlEnumValue("AddressBookAdd")
    ADDRESS_BOOK_ADD("AddressBookAdd"),
    @XmlEnumValue("AddressBookDelete")
    ADDRESS_BOOK_DELETE("AddressBookDelete"),
    @XmlEnumValue("AddressBookModify")
    ADDRESS_BOOK_MODIFY("AddressBookModify"),
    @XmlEnumValue("AddressBookItemAdd")
    ADDRESS_BOOK_ITEM_ADD("AddressBookItemAdd"),
    @XmlEnumValue("AddressBookItemDelete")
    ADDRESS_BOOK_ITEM_DELETE("AddressBookItemDelete"),
    @XmlEnumValue("AddressBookItemModify")
    ADDRESS_BOOK_ITEM_MODIFY("AddressBookItemModify"),
    @XmlEnumValue("FolderAccept")
    FOLDER_ACCEPT("FolderAccept"),
    @XmlEnumValue("FolderAdd")
    FOLDER_ADD("FolderAdd"),
    @XmlEnumValue("FolderDelete")
    FOLDER_DELETE("FolderDelete"),
    @XmlEnumValue("FolderItemAdd")
    FOLDER_ITEM_ADD("FolderItemAdd"),
    @XmlEnumValue("FolderItemDelete")
    FOLDER_ITEM_DELETE("FolderItemDelete"),
    @XmlEnumValue("FolderItemMove")
    FOLDER_ITEM_MOVE("FolderItemMove"),
    @XmlEnumValue("FolderModify")
    FOLDER_MODIFY("FolderModify"),
    @XmlEnumValue("ItemAccept")
    ITEM_ACCEPT("ItemAccept"),
    @XmlEnumValue("ItemArchive")
    ITEM_ARCHIVE("ItemArchive"),
    @XmlEnumValue("ItemComplete")
    ITEM_COMPLETE("ItemComplete"),
    @XmlEnumValue("ItemDecline")
    ITEM_DECLINE("ItemDecline"),
    @XmlEnumValue("ItemDelete")
    ITEM_DELETE("ItemDelete"),
    @XmlEnumValue("ItemMarkPrivate")
    ITEM_MARK_PRIVATE("ItemMarkPrivate"),
    @XmlEnumValue("ItemMarkRead")
    ITEM_MARK_READ("ItemMarkRead"),
    @XmlEnumValue("ItemMarkUnread")
    ITEM_MARK_UNREAD("ItemMarkUnread"),
    @XmlEnumValue("ItemModify")
    ITEM_MODIFY("ItemModify"),
    @XmlEnumValue("ItemPurge")
    ITEM_PURGE("ItemPurge"),
    @XmlEnumValue("ItemUnarchive")
    ITEM_UNARCHIVE("ItemUnarchive"),
    @XmlEnumValue("ItemUndelete")
    ITEM_UNDELETE("ItemUndelete"),
    @XmlEnumValue("Login")
    LOGIN("Login"),
    @XmlEnumValue("Logout")
    LOGOUT("Logout"),
    @XmlEnumValue("ProxyAccessAdd")
    PROXY_ACCESS_ADD("ProxyAccessAdd"),
    @XmlEnumValue("ProxyAccessModify")
    PROXY_ACCESS_MODIFY("ProxyAccessModify"),
    @XmlEnumValue("ProxyAccessDelete")
    PROXY_ACCESS_DELETE("ProxyAccessDelete"),
    @XmlEnumValue("ProxyLogin")
    PROXY_LOGIN("ProxyLogin"),
    @XmlEnumValue("SessionTimedOut")
    SESSION_TIMED_OUT("SessionTimedOut"),
    @XmlEnumValue("TrustedApplicationLogin")
    TRUSTED_APPLICATION_LOGIN("TrustedApplicationLogin"),
    @XmlEnumValue("ItemMarkUnprivate")
    ITEM_MARK_UNPRIVATE("ItemMarkUnprivate"),
    @XmlEnumValue("ItemUnaccept")
    ITEM_UNACCEPT("ItemUnaccept"),
    @XmlEnumValue("ItemUncomplete")
    ITEM_UNCOMPLETE("ItemUncomplete"),
    @XmlEnumValue("PersonalGroupItemAdd")
    PERSONAL_GROUP_ITEM_ADD("PersonalGroupItemAdd"),
    @XmlEnumValue("PersonalGroupItemDelete")
    PERSONAL_GROUP_ITEM_DELETE("PersonalGroupItemDelete"),
    @XmlEnumValue("UserMoveComplete")
    USER_MOVE_COMPLETE("UserMoveComplete");
    /**
     * Holds the wire string passed to the constructor; it is final because enum constants are
     * shared single instances.
     */
    private final String value;

    EventType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order and returns the one whose string equals v exactly.
     * Each string occurs once, so the first match is the only match. The match is case-sensitive:
     * fromValue("Login") returns LOGIN, but "login" throws IllegalArgumentException with the input
     * as its message. A null argument matches nothing, because String.equals(null) is false, so it
     * also throws.
     */
    public static EventType fromValue(String v) {
        for (EventType c: EventType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
