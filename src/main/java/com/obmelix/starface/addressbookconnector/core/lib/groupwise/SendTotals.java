package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse f√ºr SendTotals complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SendTotals">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accepted" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="alarm" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="completed" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="delegated" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="delivered" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="downloaded" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="forwarded" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="hidden" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="moved" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="noMoreStatus" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="opened" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="private" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="probed" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="purged" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="read" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="replied" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="retracted" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="retractRequested" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="started" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="totalUsers" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="transferred" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="transferFailed" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="undeliverable" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="undeliverableUsers" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendTotals", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "accepted",
    "alarm",
    "completed",
    "delegated",
    "delivered",
    "downloaded",
    "forwarded",
    "hidden",
    "moved",
    "noMoreStatus",
    "opened",
    "_private",
    "probed",
    "purged",
    "read",
    "replied",
    "retracted",
    "retractRequested",
    "started",
    "totalUsers",
    "transferred",
    "transferFailed",
    "undeliverable",
    "undeliverableUsers"
})
public class SendTotals {

    // Every counter in this class is an optional unsignedInt. Long is used because unsignedInt
    // reaches 4294967295, which is past int's maximum of 2147483647. A field stays null until it
    // is set or read from XML. JAXB leaves null fields out when writing, so null means the element
    // was absent, not that the count was zero.
    @XmlSchemaType(name = "unsignedInt")
    protected Long accepted;
    // With field access, JAXB reads and writes these fields directly, in the order given by
    // propOrder. Reordering the field declarations therefore does not change the XML sequence;
    // editing propOrder does.
    @XmlSchemaType(name = "unsignedInt")
    protected Long alarm;
    @XmlSchemaType(name = "unsignedInt")
    protected Long completed;
    @XmlSchemaType(name = "unsignedInt")
    protected Long delegated;
    @XmlSchemaType(name = "unsignedInt")
    protected Long delivered;
    @XmlSchemaType(name = "unsignedInt")
    protected Long downloaded;
    @XmlSchemaType(name = "unsignedInt")
    protected Long forwarded;
    @XmlSchemaType(name = "unsignedInt")
    protected Long hidden;
    @XmlSchemaType(name = "unsignedInt")
    protected Long moved;
    @XmlSchemaType(name = "unsignedInt")
    protected Long noMoreStatus;
    @XmlSchemaType(name = "unsignedInt")
    protected Long opened;
    // "private" is a Java keyword, so the field carries a leading underscore and @XmlElement
    // restores the XML name. propOrder must list "_private", the field name, not the element name.
    @XmlElement(name = "private")
    @XmlSchemaType(name = "unsignedInt")
    protected Long _private;
    @XmlSchemaType(name = "unsignedInt")
    protected Long probed;
    @XmlSchemaType(name = "unsignedInt")
    protected Long purged;
    @XmlSchemaType(name = "unsignedInt")
    protected Long read;
    @XmlSchemaType(name = "unsignedInt")
    protected Long replied;
    @XmlSchemaType(name = "unsignedInt")
    protected Long retracted;
    @XmlSchemaType(name = "unsignedInt")
    protected Long retractRequested;
    @XmlSchemaType(name = "unsignedInt")
    protected Long started;
    // totalUsers is a separate count. Nothing in this class keeps it equal to any sum of the other
    // counters.
    @XmlSchemaType(name = "unsignedInt")
    protected Long totalUsers;
    @XmlSchemaType(name = "unsignedInt")
    protected Long transferred;
    @XmlSchemaType(name = "unsignedInt")
    protected Long transferFailed;
    @XmlSchemaType(name = "unsignedInt")
    protected Long undeliverable;
    // undeliverableUsers is held apart from undeliverable, and the class does not relate the two
    // values.
    @XmlSchemaType(name = "unsignedInt")
    protected Long undeliverableUsers;

    /**
     * Ruft den Wert der accepted-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAccepted() {
        // Returns the stored value as is. Check for null before unboxing, since unboxing null
        // throws NullPointerException.
        return accepted;
    }

    /**
     * Legt den Wert der accepted-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAccepted(Long value) {
        // There is no range check here. Negative numbers or values above 4294967295 are accepted,
        // and this class does not enforce the schema range.
        this.accepted = value;
    }

    /**
     * Ruft den Wert der alarm-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAlarm() {
        return alarm;
    }

    /**
     * Legt den Wert der alarm-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAlarm(Long value) {
        this.alarm = value;
    }

    /**
     * Ruft den Wert der completed-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCompleted() {
        return completed;
    }

    /**
     * Legt den Wert der completed-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCompleted(Long value) {
        this.completed = value;
    }

    /**
     * Ruft den Wert der delegated-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getDelegated() {
        return delegated;
    }

    /**
     * Legt den Wert der delegated-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setDelegated(Long value) {
        this.delegated = value;
    }

    /**
     * Ruft den Wert der delivered-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getDelivered() {
        return delivered;
    }

    /**
     * Legt den Wert der delivered-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setDelivered(Long value) {
        this.delivered = value;
    }

    /**
     * Ruft den Wert der downloaded-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getDownloaded() {
        return downloaded;
    }

    /**
     * Legt den Wert der downloaded-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setDownloaded(Long value) {
        this.downloaded = value;
    }

    /**
     * Ruft den Wert der forwarded-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getForwarded() {
        return forwarded;
    }

    /**
     * Legt den Wert der forwarded-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setForwarded(Long value) {
        this.forwarded = value;
    }

    /**
     * Ruft den Wert der hidden-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getHidden() {
        return hidden;
    }

    /**
     * Legt den Wert der hidden-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setHidden(Long value) {
        this.hidden = value;
    }

    /**
     * Ruft den Wert der moved-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getMoved() {
        return moved;
    }

    /**
     * Legt den Wert der moved-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setMoved(Long value) {
        this.moved = value;
    }

    /**
     * Ruft den Wert der noMoreStatus-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getNoMoreStatus() {
        return noMoreStatus;
    }

    /**
     * Legt den Wert der noMoreStatus-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setNoMoreStatus(Long value) {
        this.noMoreStatus = value;
    }

    /**
     * Ruft den Wert der opened-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getOpened() {
        return opened;
    }

    /**
     * Legt den Wert der opened-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setOpened(Long value) {
        this.opened = value;
    }

    /**
     * Ruft den Wert der private-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPrivate() {
        // Maps to the "private" element. The Java name differs only because of the keyword clash.
        return _private;
    }

    /**
     * Legt den Wert der private-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPrivate(Long value) {
        // Stores into _private. JAXB reads the field directly, not through this setter, so logic
        // added here would not run on marshal or unmarshal.
        this._private = value;
    }

    /**
     * Ruft den Wert der probed-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getProbed() {
        return probed;
    }

    /**
     * Legt den Wert der probed-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setProbed(Long value) {
        this.probed = value;
    }

    /**
     * Ruft den Wert der purged-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPurged() {
        return purged;
    }

    /**
     * Legt den Wert der purged-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPurged(Long value) {
        this.purged = value;
    }

    /**
     * Ruft den Wert der read-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getRead() {
        return read;
    }

    /**
     * Legt den Wert der read-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setRead(Long value) {
        this.read = value;
    }

    /**
     * Ruft den Wert der replied-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getReplied() {
        return replied;
    }

    /**
     * Legt den Wert der replied-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setReplied(Long value) {
        this.replied = value;
    }

    /**
     * Ruft den Wert der retracted-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getRetracted() {
        return retracted;
    }

    /**
     * Legt den Wert der retracted-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setRetracted(Long value) {
        this.retracted = value;
    }

    /**
     * Ruft den Wert der retractRequested-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getRetractRequested() {
        return retractRequested;
    }

    /**
     * Legt den Wert der retractRequested-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setRetractRequested(Long value) {
        this.retractRequested = value;
    }

    /**
     * Ruft den Wert der started-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getStarted() {
        return started;
    }

    /**
     * Legt den Wert der started-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setStarted(Long value) {
        this.started = value;
    }

    /**
     * Ruft den Wert der totalUsers-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getTotalUsers() {
        // May be null when the reply did not carry totalUsers. Null is not the same as zero.
        return totalUsers;
    }

    /**
     * Legt den Wert der totalUsers-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTotalUsers(Long value) {
        this.totalUsers = value;
    }

    /**
     * Ruft den Wert der transferred-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getTransferred() {
        return transferred;
    }

    /**
     * Legt den Wert der transferred-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTransferred(Long value) {
        this.transferred = value;
    }

    /**
     * Ruft den Wert der transferFailed-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getTransferFailed() {
        return transferFailed;
    }

    /**
     * Legt den Wert der transferFailed-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTransferFailed(Long value) {
        this.transferFailed = value;
    }

    /**
     * Ruft den Wert der undeliverable-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getUndeliverable() {
        return undeliverable;
    }

    /**
     * Legt den Wert der undeliverable-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setUndeliverable(Long value) {
        this.undeliverable = value;
    }

    /**
     * Ruft den Wert der undeliverableUsers-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getUndeliverableUsers() {
        // Returns null when the element was absent. This value is unrelated to getUndeliverable().
        return undeliverableUsers;
    }

    /**
     * Legt den Wert der undeliverableUsers-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setUndeliverableUsers(Long value) {
        this.undeliverableUsers = value;
    }

}
