package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java-Klasse für ContactNote complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContactNote", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "id",
    "created",
    "attachment"
})
public class ContactNote {

    // All three fields are optional, written in the order id, created, attachment. Null fields are
    // left out.
    protected String id;
    // Parsed as an xsd:dateTime. Offset and fraction are kept as given, with no conversion to
    // local time.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar created;
    protected AttachmentItemInfo attachment;

    /**
     * Ruft den Wert der id-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        // Null when the note has no id element.
        return id;
    }

    /**
     * Legt den Wert der id-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Ruft den Wert der created-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getCreated() {
        // Null when no created timestamp was present.
        return created;
    }

    /**
     * Legt den Wert der created-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setCreated(XMLGregorianCalendar value) {
        this.created = value;
    }

    /**
     * Ruft den Wert der attachment-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link AttachmentItemInfo }
     *     
     */
    public AttachmentItemInfo getAttachment() {
        // Null when the note has no attachment.
        return attachment;
    }

    /**
     * Legt den Wert der attachment-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link AttachmentItemInfo }
     *     
     */
    public void setAttachment(AttachmentItemInfo value) {
        this.attachment = value;
    }

}
