package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Own elements are written after those inherited from ContainerItem, in the order listed. A new
 * field must be added to this list as well.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Version", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "library",
    "documentNumber",
    "versionCreator",
    "retrievedBy",
    "retrievedDate",
    "versionNumber",
    "versionDescription",
    "versionStatus",
    "life",
    "ageAction",
    "fileSize",
    "filename"
})
public class Version
    extends ContainerItem
{

    // These references are optional and are null when the element is absent.
    protected NameAndEmail library;
    // unsignedInt spans 0 to 4294967295, beyond the range of int, so long types are used. A boxed
    // Long stays null when the element is absent.
    @XmlSchemaType(name = "unsignedInt")
    protected Long documentNumber;
    protected NameAndEmail versionCreator;
    protected NameAndEmail retrievedBy;
    // Keeps any timezone offset given in the text. It is null when the element is absent.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar retrievedDate;
    // Primitive, unlike the other counters. An absent element reads as 0 and 0 is always written,
    // so a missing version cannot be told apart from version 0.
    @XmlSchemaType(name = "unsignedInt")
    protected long versionNumber;
    protected String versionDescription;
    protected VersionStatus versionStatus;
    // Same unsigned range as documentNumber, and null when absent.
    @XmlSchemaType(name = "unsignedInt")
    protected Long life;
    protected AgeAction ageAction;
    // Same unsigned range. A value above 4294967295 fits in a Long but not in the schema type.
    @XmlSchemaType(name = "unsignedInt")
    protected Long fileSize;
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
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getDocumentNumber() {
        return documentNumber;
    }

    /**
     * Sets the value of the documentNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setDocumentNumber(Long value) {
        this.documentNumber = value;
    }

    /**
     * Gets the value of the versionCreator property.
     * 
     * @return
     *     possible object is
     *     {@link NameAndEmail }
     *     
     */
    public NameAndEmail getVersionCreator() {
        return versionCreator;
    }

    /**
     * Sets the value of the versionCreator property.
     * 
     * @param value
     *     allowed object is
     *     {@link NameAndEmail }
     *     
     */
    public void setVersionCreator(NameAndEmail value) {
        this.versionCreator = value;
    }

    /**
     * Gets the value of the retrievedBy property.
     * 
     * @return
     *     possible object is
     *     {@link NameAndEmail }
     *     
     */
    public NameAndEmail getRetrievedBy() {
        return retrievedBy;
    }

    /**
     * Sets the value of the retrievedBy property.
     * 
     * @param value
     *     allowed object is
     *     {@link NameAndEmail }
     *     
     */
    public void setRetrievedBy(NameAndEmail value) {
        this.retrievedBy = value;
    }

    /**
     * Gets the value of the retrievedDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getRetrievedDate() {
        return retrievedDate;
    }

    /**
     * Sets the value of the retrievedDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setRetrievedDate(XMLGregorianCalendar value) {
        this.retrievedDate = value;
    }

    /**
     * Gets the value of the versionNumber property.
     * 
     */
    public long getVersionNumber() {
        // Returns 0 when the element was missing from the XML.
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
     * Gets the value of the versionDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersionDescription() {
        return versionDescription;
    }

    /**
     * Sets the value of the versionDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersionDescription(String value) {
        this.versionDescription = value;
    }

    /**
     * Gets the value of the versionStatus property.
     * 
     * @return
     *     possible object is
     *     {@link VersionStatus }
     *     
     */
    public VersionStatus getVersionStatus() {
        return versionStatus;
    }

    /**
     * Sets the value of the versionStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link VersionStatus }
     *     
     */
    public void setVersionStatus(VersionStatus value) {
        this.versionStatus = value;
    }

    /**
     * Gets the value of the life property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getLife() {
        return life;
    }

    /**
     * Sets the value of the life property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setLife(Long value) {
        this.life = value;
    }

    /**
     * Gets the value of the ageAction property.
     * 
     * @return
     *     possible object is
     *     {@link AgeAction }
     *     
     */
    public AgeAction getAgeAction() {
        return ageAction;
    }

    /**
     * Sets the value of the ageAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link AgeAction }
     *     
     */
    public void setAgeAction(AgeAction value) {
        this.ageAction = value;
    }

    /**
     * Gets the value of the fileSize property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getFileSize() {
        return fileSize;
    }

    /**
     * Sets the value of the fileSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setFileSize(Long value) {
        this.fileSize = value;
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
