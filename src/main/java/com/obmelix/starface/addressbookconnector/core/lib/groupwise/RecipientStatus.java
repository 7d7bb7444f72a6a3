package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for RecipientStatus complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="RecipientStatus">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="delivered" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="undeliverable" type="{http://schemas.novell.com/2005/01/GroupWise/types}CommentStatus" minOccurs="0"/>
 *         &lt;element name="transferred" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="transferDelayed" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="transferFailed" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="downloaded" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="downloadedByThirdParty" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="retractRequested" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="retracted" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="opened" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="deleted" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="undeleted" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="purged" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="accepted" type="{http://schemas.novell.com/2005/01/GroupWise/types}CommentStatus" minOccurs="0"/>
 *         &lt;element name="declined" type="{http://schemas.novell.com/2005/01/GroupWise/types}CommentStatus" minOccurs="0"/>
 *         &lt;element name="replied" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="forwarded" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="shared" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="started" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="completed" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="incomplete" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="delegated" type="{http://schemas.novell.com/2005/01/GroupWise/types}DelegatedStatus" minOccurs="0"/>
 *         &lt;element name="delegateeStatus" type="{http://schemas.novell.com/2005/01/GroupWise/types}DelegateeStatus" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RecipientStatus", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
        "delivered",
        "undeliverable",
        "transferred",
        "transferDelayed",
        "transferFailed",
        "downloaded",
        "downloadedByThirdParty",
        "retractRequested",
        "retracted",
        "opened",
        "deleted",
        "undeleted",
        "purged",
        "accepted",
        "declined",
        "replied",
        "forwarded",
        "shared",
        "started",
        "completed",
        "incomplete",
        "delegated",
        "delegateeStatus"
})
@XmlSeeAlso({
        // Lists DelegateeStatus so that a JAXBContext built from RecipientStatus also knows that
        // class.
        DelegateeStatus.class
})
public class RecipientStatus {

    // Every element here is optional. Each field is null until that event is recorded, and null
    // fields are left out of the XML. Fields are written in propOrder sequence, which must name
    // every field exactly once.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar delivered;
    // undeliverable, accepted and declined carry a CommentStatus instead of a bare timestamp,
    // unlike the fields around them.
    protected CommentStatus undeliverable;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar transferred;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar transferDelayed;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar transferFailed;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar downloaded;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar downloadedByThirdParty;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar retractRequested;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar retracted;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar opened;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar deleted;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar undeleted;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar purged;
    protected CommentStatus accepted;
    protected CommentStatus declined;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar replied;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar forwarded;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar shared;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar started;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar completed;
    // All dateTime fields use XMLGregorianCalendar, so the time zone and fractional seconds are
    // kept as given rather than converted.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar incomplete;
    // delegated is a single DelegatedStatus, while delegateeStatus below repeats once per entry.
    protected DelegatedStatus delegated;
    // There is no setter, so fill this through getDelegateeStatus(). It is unbounded and optional,
    // so an empty list is valid and marshals as no delegateeStatus elements.
    protected List<DelegateeStatus> delegateeStatus;

    /**
     * Gets the value of the delivered property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getDelivered() {
        // Returns the stored calendar itself. XMLGregorianCalendar is mutable, so changing the
        // returned object changes this status.
        return delivered;
    }

    /**
     * Sets the value of the delivered property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setDelivered(XMLGregorianCalendar value) {
        // Stores the reference, so later changes the caller makes to the calendar show up here.
        // Null removes the element.
        this.delivered = value;
    }

    /**
     * Gets the value of the undeliverable property.
     *
     * @return possible object is
     * {@link CommentStatus }
     */
    public CommentStatus getUndeliverable() {
        // Null when no undeliverable element was present. A non-null value means the element is
        // written, even if its CommentStatus fields are empty.
        return undeliverable;
    }

    /**
     * Sets the value of the undeliverable property.
     *
     * @param value allowed object is
     *              {@link CommentStatus }
     */
    public void setUndeliverable(CommentStatus value) {
        this.undeliverable = value;
    }

    /**
     * Gets the value of the transferred property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getTransferred() {
        // transferred, transferDelayed and transferFailed are separate fields. Setting one does
        // not clear the others, so all three may be present at once.
        return transferred;
    }

    /**
     * Sets the value of the transferred property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setTransferred(XMLGregorianCalendar value) {
        this.transferred = value;
    }

    /**
     * Gets the value of the transferDelayed property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getTransferDelayed() {
        return transferDelayed;
    }

    /**
     * Sets the value of the transferDelayed property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setTransferDelayed(XMLGregorianCalendar value) {
        this.transferDelayed = value;
    }

    /**
     * Gets the value of the transferFailed property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getTransferFailed() {
        // Passing null drops transferFailed from the XML on the next marshal.
        return transferFailed;
    }

    /**
     * Sets the value of the transferFailed property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setTransferFailed(XMLGregorianCalendar value) {
        this.transferFailed = value;
    }

    /**
     * Gets the value of the downloaded property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getDownloaded() {
        // downloaded and downloadedByThirdParty are independent, so either, both or neither may be
        // set.
        return downloaded;
    }

    /**
     * Sets the value of the downloaded property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setDownloaded(XMLGregorianCalendar value) {
        this.downloaded = value;
    }

    /**
     * Gets the value of the downloadedByThirdParty property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getDownloadedByThirdParty() {
        return downloadedByThirdParty;
    }

    /**
     * Sets the value of the downloadedByThirdParty property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setDownloadedByThirdParty(XMLGregorianCalendar value) {
        this.downloadedByThirdParty = value;
    }

    /**
     * Gets the value of the retractRequested property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getRetractRequested() {
        // retractRequested and retracted are kept apart, so a value can be set in one without the
        // other.
        return retractRequested;
    }

    /**
     * Sets the value of the retractRequested property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setRetractRequested(XMLGregorianCalendar value) {
        this.retractRequested = value;
    }

    /**
     * Gets the value of the retracted property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getRetracted() {
        return retracted;
    }

    /**
     * Sets the value of the retracted property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setRetracted(XMLGregorianCalendar value) {
        this.retracted = value;
    }

    /**
     * Gets the value of the opened property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getOpened() {
        // Null means there is no opened element. The getter does not substitute a default.
        return opened;
    }

    /**
     * Sets the value of the opened property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setOpened(XMLGregorianCalendar value) {
        this.opened = value;
    }

    /**
     * Gets the value of the deleted property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getDeleted() {
        // deleted, undeleted and purged are independent timestamps. Nothing here orders or
        // reconciles them.
        return deleted;
    }

    /**
     * Sets the value of the deleted property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setDeleted(XMLGregorianCalendar value) {
        this.deleted = value;
    }

    /**
     * Gets the value of the undeleted property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getUndeleted() {
        return undeleted;
    }

    /**
     * Sets the value of the undeleted property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setUndeleted(XMLGregorianCalendar value) {
        // Setting undeleted leaves deleted unchanged, and both elements are then written.
        this.undeleted = value;
    }

    /**
     * Gets the value of the purged property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getPurged() {
        return purged;
    }

    /**
     * Sets the value of the purged property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setPurged(XMLGregorianCalendar value) {
        this.purged = value;
    }

    /**
     * Gets the value of the accepted property.
     *
     * @return possible object is
     * {@link CommentStatus }
     */
    public CommentStatus getAccepted() {
        // accepted and declined may both be non-null, because this class does not make them
        // exclusive.
        return accepted;
    }

    /**
     * Sets the value of the accepted property.
     *
     * @param value allowed object is
     *              {@link CommentStatus }
     */
    public void setAccepted(CommentStatus value) {
        // Stores the given CommentStatus itself, so later changes to that object appear in this
        // status.
        this.accepted = value;
    }

    /**
     * Gets the value of the declined property.
     *
     * @return possible object is
     * {@link CommentStatus }
     */
    public CommentStatus getDeclined() {
        return declined;
    }

    /**
     * Sets the value of the declined property.
     *
     * @param value allowed object is
     *              {@link CommentStatus }
     */
    public void setDeclined(CommentStatus value) {
        this.declined = value;
    }

    /**
     * Gets the value of the replied property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getReplied() {
        // replied, forwarded and shared are each written only when non-null.
        return replied;
    }

    /**
     * Sets the value of the replied property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setReplied(XMLGregorianCalendar value) {
        this.replied = value;
    }

    /**
     * Gets the value of the forwarded property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getForwarded() {
        return forwarded;
    }

    /**
     * Sets the value of the forwarded property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setForwarded(XMLGregorianCalendar value) {
        this.forwarded = value;
    }

    /**
     * Gets the value of the shared property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getShared() {
        return shared;
    }

    /**
     * Sets the value of the shared property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setShared(XMLGregorianCalendar value) {
        this.shared = value;
    }

    /**
     * Gets the value of the started property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getStarted() {
        // started, completed and incomplete are not checked against each other. A later setter
        // never resets an earlier one.
        return started;
    }

    /**
     * Sets the value of the started property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setStarted(XMLGregorianCalendar value) {
        this.started = value;
    }

    /**
     * Gets the value of the completed property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getCompleted() {
        return completed;
    }

    /**
     * Sets the value of the completed property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setCompleted(XMLGregorianCalendar value) {
        this.completed = value;
    }

    /**
     * Gets the value of the incomplete property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getIncomplete() {
        return incomplete;
    }

    /**
     * Sets the value of the incomplete property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setIncomplete(XMLGregorianCalendar value) {
        // Null clears incomplete and leaves completed untouched.
        this.incomplete = value;
    }

    /**
     * Gets the value of the delegated property.
     *
     * @return possible object is
     * {@link DelegatedStatus }
     */
    public DelegatedStatus getDelegated() {
        // Null means the delegated element is omitted.
        return delegated;
    }

    /**
     * Sets the value of the delegated property.
     *
     * @param value allowed object is
     *              {@link DelegatedStatus }
     */
    public void setDelegated(DelegatedStatus value) {
        // Stores the reference as given. Null removes the delegated element.
        this.delegated = value;
    }

    /**
     * Gets the value of the delegateeStatus property.
     *
     *
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the delegateeStatus property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDelegateeStatus().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DelegateeStatus }
     */
    public List<DelegateeStatus> getDelegateeStatus() {
        // Lazy creation keeps the getter from returning null. The caller holds the live list, so
        // later edits reach the marshalled XML.
        if (delegateeStatus == null) {
            delegateeStatus = new ArrayList<DelegateeStatus>();
        }
        return this.delegateeStatus;
    }

}
