/*
 * Names the kinds of folder, from mailbox, sent items and trash through news, query, proxy and
 * teaming folders, each constant carrying its wire text. value() gives that text and fromValue
 * maps text back.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "FolderType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum FolderType {

    @XmlEnumValue("Mailbox")
    MAILBOX("Mailbox"),
    @XmlEnumValue("SentItems")
    SENT_ITEMS("SentItems"),
    @XmlEnumValue("Draft")
    DRAFT("Draft"),
    @XmlEnumValue("Trash")
    TRASH("Trash"),
    @XmlEnumValue("Calendar")
    CALENDAR("Calendar"),
    @XmlEnumValue("Contacts")
    CONTACTS("Contacts"),
    @XmlEnumValue("Documents")
    DOCUMENTS("Documents"),
    @XmlEnumValue("Checklist")
    CHECKLIST("Checklist"),
    @XmlEnumValue("Cabinet")
    CABINET("Cabinet"),
    @XmlEnumValue("MAPIRoot")
    MAPI_ROOT("MAPIRoot"),
    @XmlEnumValue("Normal")
    NORMAL("Normal"),
    @XmlEnumValue("NNTPServer")
    NNTP_SERVER("NNTPServer"),
    @XmlEnumValue("NNTPNewsGroup")
    NNTP_NEWS_GROUP("NNTPNewsGroup"),
    IMAP("IMAP"),
    @XmlEnumValue("Query")
    QUERY("Query"),
    @XmlEnumValue("Root")
    ROOT("Root"),
    @XmlEnumValue("JunkMail")
    JUNK_MAIL("JunkMail"),
    @XmlEnumValue("Notes")
    NOTES("Notes"),
    /**
     * RSS likewise maps by its constant name, which equals its stored text.
     */
    RSS("RSS"),
    @XmlEnumValue("Subscribe")
    SUBSCRIBE("Subscribe"),
    @XmlEnumValue("UserContacts")
    USER_CONTACTS("UserContacts"),
    @XmlEnumValue("Proxy")
    PROXY("Proxy"),
    @XmlEnumValue("Teaming")
    TEAMING("Teaming"),
    @XmlEnumValue("TeamingMyTeams")
    TEAMING_MY_TEAMS("TeamingMyTeams"),
    @XmlEnumValue("TeamingFavorites")
    TEAMING_FAVORITES("TeamingFavorites");
    private final String value;

    FolderType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive scan over all constants: "JunkMail" returns JUNK_MAIL, but "JUNK_MAIL", the
     * constant's own name, throws IllegalArgumentException since only the stored text is compared.
     */
    public static FolderType fromValue(String v) {
        for (FolderType c : FolderType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
