package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SharedFolderNotification", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "subject",
    "message",
    "description",
    "rights"
})
public class SharedFolderNotification {

    protected String subject;
    protected String message;
    protected String description;
    protected Rights rights;

    /**
     * Gets the value of the subject property.
     */
    public String getSubject() {
        return subject;
    }

    /**
     * Sets the value of the subject property.
     */
    public void setSubject(String value) {
        this.subject = value;
    }

    /**
     * Gets the value of the message property.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     */
    public void setMessage(String value) {
        this.message = value;
    }

    /**
     * Gets the value of the description property.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the rights property.
     */
    public Rights getRights() {
        return rights;
    }

    /**
     * Sets the value of the rights property.
     */
    public void setRights(Rights value) {
        this.rights = value;
    }

}
