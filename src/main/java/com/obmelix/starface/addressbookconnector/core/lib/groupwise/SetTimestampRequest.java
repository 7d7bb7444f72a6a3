package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java-Klasse f√ºr anonymous complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="backup" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="retention" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="retentionModified" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "backup",
    "retention",
    "retentionModified"
})
@XmlRootElement(name = "setTimestampRequest")
public class SetTimestampRequest {

    // The root element is setTimestampRequest with an anonymous type, so this class can be
    // marshalled on its own as a request body. All three timestamps are optional dateTime values,
    // and a null field is left out of the request.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar backup;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar retention;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar retentionModified;

    /**
     * Ruft den Wert der backup-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getBackup() {
        // Returns the stored XMLGregorianCalendar instance. It is mutable, so changing it changes
        // this request.
        return backup;
    }

    /**
     * Legt den Wert der backup-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setBackup(XMLGregorianCalendar value) {
        // Stores the reference as given. Later changes to the passed calendar also change what is
        // written.
        this.backup = value;
    }

    /**
     * Ruft den Wert der retention-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getRetention() {
        return retention;
    }

    /**
     * Legt den Wert der retention-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setRetention(XMLGregorianCalendar value) {
        this.retention = value;
    }

    /**
     * Ruft den Wert der retentionModified-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getRetentionModified() {
        return retentionModified;
    }

    /**
     * Legt den Wert der retentionModified-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setRetentionModified(XMLGregorianCalendar value) {
        this.retentionModified = value;
    }

}
