/*
 * Holds ten optional Boolean flags, one element each, in the fixed order given by propOrder. Every
 * flag is a wrapper with three states, true, false and null, and a null flag is omitted when
 * marshalled. Unlike most types here, its XmlType names no namespace.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModifyFlags", propOrder = {
    "attachments",
    "cc",
    "from",
    "isModify",
    "message",
    "reacceptNotRequired",
    "rrule",
    "subject",
    "taskPriority",
    "to"
})
public class ModifyFlags {

    // None of the fields carries XmlElement, so each maps to an optional element named after the
    // field.
    protected Boolean attachments;
    protected Boolean cc;
    protected Boolean from;
    protected Boolean isModify;
    protected Boolean message;
    protected Boolean reacceptNotRequired;
    protected Boolean rrule;
    protected Boolean subject;
    protected Boolean taskPriority;
    protected Boolean to;

    // Returns the wrapper, not a boolean; writing if (flags.isAttachments()) unboxes it and throws
    // NullPointerException when the flag was never set.
    public Boolean isAttachments() {
        return attachments;
    }

    public void setAttachments(Boolean value) {
        this.attachments = value;
    }

    public Boolean isCc() {
        return cc;
    }

    public void setCc(Boolean value) {
        this.cc = value;
    }

    public Boolean isFrom() {
        return from;
    }

    public void setFrom(Boolean value) {
        this.from = value;
    }

    // The field's own name starts with "is", so the getter reads isIsModify while the element is
    // still named isModify.
    public Boolean isIsModify() {
        return isModify;
    }

    public void setIsModify(Boolean value) {
        this.isModify = value;
    }

    public Boolean isMessage() {
        return message;
    }

    public void setMessage(Boolean value) {
        this.message = value;
    }

    public Boolean isReacceptNotRequired() {
        return reacceptNotRequired;
    }

    public void setReacceptNotRequired(Boolean value) {
        this.reacceptNotRequired = value;
    }

    public Boolean isRrule() {
        return rrule;
    }

    public void setRrule(Boolean value) {
        this.rrule = value;
    }

    public Boolean isSubject() {
        return subject;
    }

    public void setSubject(Boolean value) {
        this.subject = value;
    }

    public Boolean isTaskPriority() {
        return taskPriority;
    }

    public void setTaskPriority(Boolean value) {
        this.taskPriority = value;
    }

    public Boolean isTo() {
        return to;
    }

    public void setTo(Boolean value) {
        this.to = value;
    }

}
