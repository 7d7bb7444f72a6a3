package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "freeBusySessionId"
})
@XmlRootElement(name = "closeFreeBusySessionRequest")
public class CloseFreeBusySessionRequest {

    // A primitive int with no element annotation, so it maps to a local element in the package
    // default namespace. A missing element reads as 0, and marshalling always writes a value.
    protected int freeBusySessionId;

    /**
     * Ruft den Wert der freeBusySessionId-Eigenschaft ab.
     * 
     */
    public int getFreeBusySessionId() {
        // Returns 0 when no id was ever set, which looks the same as a real id of 0.
        return freeBusySessionId;
    }

    /**
     * Legt den Wert der freeBusySessionId-Eigenschaft fest.
     * 
     */
    public void setFreeBusySessionId(int value) {
        this.freeBusySessionId = value;
    }

}
