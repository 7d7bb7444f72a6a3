package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Own elements follow the inherited ContainerItem ones, in the order given here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VersionEvent", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "library",
    "documentNumber",
    "versionNumber",
    "creator",
    "event",
    "eventNumber",
    "filename"
})
public class VersionEvent
    extends ContainerItem
{

    protected NameAndEmail library;
    // documentNumber and versionNumber are primitive. A missing element reads as 0, and both are
    // always written, even when never set.
    @XmlSchemaType(name = "unsignedInt")
    protected long documentNumber;
    @XmlSchemaType(name = "unsignedInt")
    protected long versionNumber;
    protected NameAndEmail creator;
    // Required in the schema. Without a schema JAXB leaves it null when the element is absent
    // instead of failing.
    @XmlElement(required = true)
    protected VersionEventType event;
    // Boxed, unlike the two numbers above, so an absent element shows as null. The range is 0 to
    // 4294967295.
    @XmlSchemaType(name = "unsignedInt")
    protected Long eventNumber;
    protected String filename;

    /**
     * Gets the value of the library property.
     * 
     * @return
     *     possible object is
     *     {@link NameAndEmail }
     *     
     */
    public NameAndEmail getLibrary() {
        return library;
    }

    /**
     * Sets the value of the library property.
     * 
     * @param value
     *     allowed object is
     *     {@link NameAndEmail }
     *     
     */
    public void setLibrary(NameAndEmail value) {
        this.library = value;
    }

    /**
     * Gets the value of the documentNumber property.
     * 
     */
    public long getDocumentNumber() {
        // A value of 0 may mean document 0 or no element at all.
        return documentNumber;
    }

    /**
     * Sets the value of the documentNumber property.
     * 
     */
    public void setDocumentNumber(long value) {
        this.documentNumber = value;
    }

    /**
     * Gets the value of the versionNumber property.
     * 
     */
    public long getVersionNumber() {
        return versionNumber;
    }

    /**
     * Sets the value of the versionNumber property.
     * 
     */
    public void setVersionNumber(long value) {
        this.versionNumber = value;
    }

    /**
     * Gets the value of the creator property.
     * 
     * @return
     *     possible object is
     *     {@link NameAndEmail }
     *     
     */
    public NameAndEmail getCreator() {
        return creator;
    }

    /**
     * Sets the value of the creator property.
     * 
     * @param value
     *     allowed object is
     *     {@link NameAndEmail }
     *     
     */
    public void setCreator(NameAndEmail value) {
        this.creator = value;
    }

    /**
     * Gets the value of the event property.
     * 
     * @return
     *     possible object is
     *     {@link VersionEventType }
     *     
     */
    public VersionEventType getEvent() {
        return event;
    }

    /**
     * Sets the value of the event property.
     * 
     * @param value
     *     allowed object is
     *     {@link VersionEventType }
     *     
     */
    public void setEvent(VersionEventType value) {
        this.event = value;
    }

    /**
     * Gets the value of the eventNumber property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getEventNumber() {
        return eventNumber;
    }

    /**
     * Sets the value of the eventNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setEventNumber(Long value) {
        this.eventNumber = value;
    }

    /**
     * Gets the value of the filename property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFilename() {
        return filename;
    }

    /**
     * Sets the value of the filename property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFilename(String value) {
        this.filename = value;
    }

}
