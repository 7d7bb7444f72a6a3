package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java-Klasse für BoxEntry.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BoxEntry", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "status",
    "msgId",
    "messageId",
    "clientMessageId",
    "source",
    "returnSentItemsId",
    "delivered",
    "clazz",
    "security",
    "comment",
    "viewExternalHTMLImages"
})
@XmlSeeAlso({
    // Registers Mail with the JAXB context, so a Mail found where a BoxEntry is expected keeps its
    // own type.
    Mail.class
})
public class BoxEntry
    extends ContainerItem
{

    // JAXB writes superclass properties first, so these elements follow those of ContainerItem.
    // Within this class, propOrder runs from status through viewExternalHTMLImages.
    protected ItemStatus status;
    // msgId, messageId and clientMessageId are three distinct elements; none is derived from
    // another here.
    protected String msgId;
    protected String messageId;
    protected String clientMessageId;
    protected ItemSource source;
    // Boolean, so null leaves the element out rather than sending false.
    protected Boolean returnSentItemsId;
    // Required only in the schema; neither JAXB nor the setter checks it, so a new BoxEntry keeps
    // delivered null until it is set.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar delivered;
    // class is a Java keyword, so the field is clazz while the element stays named class; keep the
    // explicit name when renaming.
    @XmlElement(name = "class")
    protected ItemClass clazz;
    protected ItemSecurity security;
    protected String comment;
    protected Boolean viewExternalHTMLImages;

    /**
     * Ruft den Wert der status-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ItemStatus }
     *     
     */
    public ItemStatus getStatus() {
        return status;
    }

    /**
     * Legt den Wert der status-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ItemStatus }
     *     
     */
    public void setStatus(ItemStatus value) {
        this.status = value;
    }

    /**
     * Ruft den Wert der msgId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMsgId() {
        return msgId;
    }

    /**
     * Legt den Wert der msgId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMsgId(String value) {
        this.msgId = value;
    }

    /**
     * Ruft den Wert der messageId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMessageId() {
        return messageId;
    }

    /**
     * Legt den Wert der messageId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMessageId(String value) {
        this.messageId = value;
    }

    /**
     * Ruft den Wert der clientMessageId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClientMessageId() {
        return clientMessageId;
    }

    /**
     * Legt den Wert der clientMessageId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClientMessageId(String value) {
        this.clientMessageId = value;
    }

    /**
     * Ruft den Wert der source-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ItemSource }
     *     
     */
    public ItemSource getSource() {
        return source;
    }

    /**
     * Legt den Wert der source-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ItemSource }
     *     
     */
    public void setSource(ItemSource value) {
        this.source = value;
    }

    /**
     * Ruft den Wert der returnSentItemsId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isReturnSentItemsId() {
        // Returns Boolean; an absent element gives null, not false, so test before unboxing.
        return returnSentItemsId;
    }

    /**
     * Legt den Wert der returnSentItemsId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setReturnSentItemsId(Boolean value) {
        this.returnSentItemsId = value;
    }

    /**
     * Ruft den Wert der delivered-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDelivered() {
        // Returns the stored calendar itself, which is mutable; changes through it alter this
        // entry.
        return delivered;
    }

    /**
     * Legt den Wert der delivered-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDelivered(XMLGregorianCalendar value) {
        this.delivered = value;
    }

    /**
     * Ruft den Wert der clazz-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ItemClass }
     *     
     */
    public ItemClass getClazz() {
        return clazz;
    }

    /**
     * Legt den Wert der clazz-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ItemClass }
     *     
     */
    public void setClazz(ItemClass value) {
        this.clazz = value;
    }

    /**
     * Ruft den Wert der security-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ItemSecurity }
     *     
     */
    public ItemSecurity getSecurity() {
        return security;
    }

    /**
     * Legt den Wert der security-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ItemSecurity }
     *     
     */
    public void setSecurity(ItemSecurity value) {
        this.security = value;
    }

    /**
     * Ruft den Wert der comment-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComment() {
        return comment;
    }

    /**
     * Legt den Wert der comment-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComment(String value) {
        this.comment = value;
    }

    /**
     * Ruft den Wert der viewExternalHTMLImages-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isViewExternalHTMLImages() {
        return viewExternalHTMLImages;
    }

    /**
     * Legt den Wert der viewExternalHTMLImages-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setViewExternalHTMLImages(Boolean value) {
        this.viewExternalHTMLImages = value;
    }

}
