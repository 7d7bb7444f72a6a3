package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für AttachmentInfo complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttachmentInfo", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "attachment"
})
public class AttachmentInfo {

    // An empty list marshals as no attachment elements at all; nothing here enforces at least one.
    @XmlElement(required = true)
    protected List<AttachmentItemInfo> attachment;

    /**
     * Gets the value of the attachment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the attachment property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAttachment().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AttachmentItemInfo }
     * 
     * 
     */
    public List<AttachmentItemInfo> getAttachment() {
        // Created on first access, so the getter never returns null, even after unmarshalling XML
        // with no attachment element.
        if (attachment == null) {
            attachment = new ArrayList<AttachmentItemInfo>();
        }
        return this.attachment;
    }

}
