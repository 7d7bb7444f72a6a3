/*
 * Carries twelve independent display switches as optional Boolean elements, written in the
 * sequence propOrder lists. Each flag is tri-state: true, false, or null when the element is
 * absent. Nothing here derives one flag from another.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes element order, not the order of the field declarations. Any new mapped field
 * must be added to this list, or creating the JAXB context fails with an illegal-annotation error.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DisplayFlags", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "hideNonTasklistItems",
    "showQuickViewer",
    "rememberQuickViewer",
    "summary",
    "showGroupLabels",
    "showFolderTree",
    "rememberFolderTree",
    "showSimpleFolderTree",
    "showFullFolderTree",
    "messagePreview",
    "hideCompleted",
    "hideCompletedAfterOneDay"
})
public class DisplayFlags {

    // The wrapper Boolean keeps "not sent" distinct from false; code such as if
    // (flags.isSummary()) throws NullPointerException when the element was missing.
    protected Boolean hideNonTasklistItems;
    protected Boolean showQuickViewer;
    protected Boolean rememberQuickViewer;
    protected Boolean summary;
    protected Boolean showGroupLabels;
    protected Boolean showFolderTree;
    protected Boolean rememberFolderTree;
    protected Boolean showSimpleFolderTree;
    protected Boolean showFullFolderTree;
    protected Boolean messagePreview;
    protected Boolean hideCompleted;
    protected Boolean hideCompletedAfterOneDay;

    // Returns Boolean with an is-prefix. java.beans introspection treats is-getters as properties
    // only for primitive boolean, but JAXB here binds the field, so the XML mapping is unaffected.
    public Boolean isHideNonTasklistItems() {
        return hideNonTasklistItems;
    }

    public void setHideNonTasklistItems(Boolean value) {
        this.hideNonTasklistItems = value;
    }

    public Boolean isShowQuickViewer() {
        return showQuickViewer;
    }

    public void setShowQuickViewer(Boolean value) {
        this.showQuickViewer = value;
    }

    public Boolean isRememberQuickViewer() {
        return rememberQuickViewer;
    }

    public void setRememberQuickViewer(Boolean value) {
        this.rememberQuickViewer = value;
    }

    public Boolean isSummary() {
        return summary;
    }

    public void setSummary(Boolean value) {
        this.summary = value;
    }

    public Boolean isShowGroupLabels() {
        return showGroupLabels;
    }

    public void setShowGroupLabels(Boolean value) {
        this.showGroupLabels = value;
    }

    public Boolean isShowFolderTree() {
        return showFolderTree;
    }

    public void setShowFolderTree(Boolean value) {
        this.showFolderTree = value;
    }

    public Boolean isRememberFolderTree() {
        return rememberFolderTree;
    }

    public void setRememberFolderTree(Boolean value) {
        this.rememberFolderTree = value;
    }

    public Boolean isShowSimpleFolderTree() {
        return showSimpleFolderTree;
    }

    public void setShowSimpleFolderTree(Boolean value) {
        this.showSimpleFolderTree = value;
    }

    public Boolean isShowFullFolderTree() {
        return showFullFolderTree;
    }

    public void setShowFullFolderTree(Boolean value) {
        this.showFullFolderTree = value;
    }

    public Boolean isMessagePreview() {
        return messagePreview;
    }

    public void setMessagePreview(Boolean value) {
        this.messagePreview = value;
    }

    public Boolean isHideCompleted() {
        return hideCompleted;
    }

    public void setHideCompleted(Boolean value) {
        this.hideCompleted = value;
    }

    // Stored apart from hideCompleted; the class does not relate the two, so any combination of
    // values can be set and sent.
    public Boolean isHideCompletedAfterOneDay() {
        return hideCompletedAfterOneDay;
    }

    public void setHideCompletedAfterOneDay(Boolean value) {
        this.hideCompletedAfterOneDay = value;
    }

}
