package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty type name makes the type anonymous, bound only through resolveRequest. JAXB reads the
 * field directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "recipients"
})
@XmlRootElement(name = "resolveRequest")
public class ResolveRequest {

    // Required by the schema, but the setter stores whatever it is given, including null, by
    // reference.
    @XmlElement(required = true)
    protected RecipientList recipients;

    /**
     * Ruft den Wert der recipients-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RecipientList }
     *     
     */
    public RecipientList getRecipients() {
        return recipients;
    }

    /**
     * Legt den Wert der recipients-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RecipientList }
     *     
     */
    public void setRecipients(RecipientList value) {
        this.recipients = value;
    }

}
