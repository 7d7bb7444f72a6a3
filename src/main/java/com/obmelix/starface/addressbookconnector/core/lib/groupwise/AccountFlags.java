package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f?r AccountFlags complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccountFlags", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {"addSignature", "addVCard",
        "deleteFromTrash", "downloadExternalBodies", "downloadHeadersOnly", "downloadNewOnly", "expandThreads", "lifeDelete",
        "memberOfFullSync", "neverDownloadOldMessages", "pollAtStartup", "showSubscribedFolders", "syncWhenFolderIsSelected",
        "watchMyThreads"})
public class AccountFlags {

    // Every flag is a Boolean rather than a boolean, so three states survive a round trip: true,
    // false, and null for an element that was not sent. Null fields are omitted on marshal, so a
    // document can carry only the flags that were set. Field names must stay in step with
    // propOrder, or building the JAXB context fails.
    protected Boolean addSignature;
    protected Boolean addVCard;
    protected Boolean deleteFromTrash;
    protected Boolean downloadExternalBodies;
    protected Boolean downloadHeadersOnly;
    protected Boolean downloadNewOnly;
    protected Boolean expandThreads;
    protected Boolean lifeDelete;
    protected Boolean memberOfFullSync;
    protected Boolean neverDownloadOldMessages;
    protected Boolean pollAtStartup;
    protected Boolean showSubscribedFolders;
    protected Boolean syncWhenFolderIsSelected;
    protected Boolean watchMyThreads;

    /**
     * Ruft den Wert der addSignature-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isAddSignature() {
        // This returns null when the element was absent. Unboxing it directly in an if or a
        // boolean expression throws NullPointerException, so compare with Boolean.TRUE instead.
        return addSignature;
    }

    /**
     * Legt den Wert der addSignature-Eigenschaft fest.
     * 
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setAddSignature(Boolean value) {
        // Passing null removes the element from the next marshalled document rather than writing
        // false.
        this.addSignature = value;
    }

    /**
     * Ruft den Wert der addVCard-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isAddVCard() {
        // The JavaBeans convention only accepts is-getters for primitive boolean, so bean tools
        // may not see this property. JAXB is unaffected because it binds the field, not the
        // method.
        return addVCard;
    }

    /**
     * Legt den Wert der addVCard-Eigenschaft fest.
     * 
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setAddVCard(Boolean value) {
        this.addVCard = value;
    }

    /**
     * Ruft den Wert der deleteFromTrash-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isDeleteFromTrash() {
        return deleteFromTrash;
    }

    /**
     * Legt den Wert der deleteFromTrash-Eigenschaft fest.
     * 
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setDeleteFromTrash(Boolean value) {
        this.deleteFromTrash = value;
    }

    /**
     * Ruft den Wert der downloadExternalBodies-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isDownloadExternalBodies() {
        return downloadExternalBodies;
    }

    /**
     * Legt den Wert der downloadExternalBodies-Eigenschaft fest.
     * 
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setDownloadExternalBodies(Boolean value) {
        this.downloadExternalBodies = value;
    }

    /**
     * Ruft den Wert der downloadHeadersOnly-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isDownloadHeadersOnly() {
        // Nothing here relates this flag to downloadNewOnly or downloadExternalBodies. Any
        // combination can be set and is sent as given.
        return downloadHeadersOnly;
    }

    /**
     * Legt den Wert der downloadHeadersOnly-Eigenschaft fest.
     * 
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setDownloadHeadersOnly(Boolean value) {
        this.downloadHeadersOnly = value;
    }

    /**
     * Ruft den Wert der downloadNewOnly-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isDownloadNewOnly() {
        return downloadNewOnly;
    }

    /**
     * Legt den Wert der downloadNewOnly-Eigenschaft fest.
     * 
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setDownloadNewOnly(Boolean value) {
        this.downloadNewOnly = value;
    }

    /**
     * Ruft den Wert der expandThreads-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isExpandThreads() {
        return expandThreads;
    }

    /**
     * Legt den Wert der expandThreads-Eigenschaft fest.
     * 
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setExpandThreads(Boolean value) {
        this.expandThreads = value;
    }

    /**
     * Ruft den Wert der lifeDelete-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isLifeDelete() {
        return lifeDelete;
    }

    /**
     * Legt den Wert der lifeDelete-Eigenschaft fest.
     * 
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setLifeDelete(Boolean value) {
        this.lifeDelete = value;
    }

    /**
     * Ruft den Wert der memberOfFullSync-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isMemberOfFullSync() {
        return memberOfFullSync;
    }

    /**
     * Legt den Wert der memberOfFullSync-Eigenschaft fest.
     * 
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setMemberOfFullSync(Boolean value) {
        this.memberOfFullSync = value;
    }

    /**
     * Ruft den Wert der neverDownloadOldMessages-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isNeverDownloadOldMessages() {
        return neverDownloadOldMessages;
    }

    /**
     * Legt den Wert der neverDownloadOldMessages-Eigenschaft fest.
     * 
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setNeverDownloadOldMessages(Boolean value) {
        this.neverDownloadOldMessages = value;
    }

    /**
     * Ruft den Wert der pollAtStartup-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isPollAtStartup() {
        return pollAtStartup;
    }

    /**
     * Legt den Wert der pollAtStartup-Eigenschaft fest.
     * 
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setPollAtStartup(Boolean value) {
        this.pollAtStartup = value;
    }

    /**
     * Ruft den Wert der showSubscribedFolders-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isShowSubscribedFolders() {
        return showSubscribedFolders;
    }

    /**
     * Legt den Wert der showSubscribedFolders-Eigenschaft fest.
     * 
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setShowSubscribedFolders(Boolean value) {
        this.showSubscribedFolders = value;
    }

    /**
     * Ruft den Wert der syncWhenFolderIsSelected-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isSyncWhenFolderIsSelected() {
        return syncWhenFolderIsSelected;
    }

    /**
     * Legt den Wert der syncWhenFolderIsSelected-Eigenschaft fest.
     * 
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setSyncWhenFolderIsSelected(Boolean value) {
        this.syncWhenFolderIsSelected = value;
    }

    /**
     * Ruft den Wert der watchMyThreads-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isWatchMyThreads() {
        return watchMyThreads;
    }

    /**
     * Legt den Wert der watchMyThreads-Eigenschaft fest.
     * 
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setWatchMyThreads(Boolean value) {
        this.watchMyThreads = value;
    }

}
