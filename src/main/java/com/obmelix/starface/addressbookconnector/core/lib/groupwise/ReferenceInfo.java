package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ReferenceInfo complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="ReferenceInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="lastReferenceDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="referenceCount" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReferenceInfo", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
        "lastReferenceDate",
        "referenceCount"
})
public class ReferenceInfo {

    // Both elements are optional, so both fields are reference types and stay null when absent
    // from the XML. Null fields are not written.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastReferenceDate;
    // Integer rather than int, so an absent count can be told apart from a count of 0.
    protected Integer referenceCount;

    /**
     * この項目が最後に参照された日付
     * Gets the value of the lastReferenceDate property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getLastReferenceDate() {
        // Returns the stored mutable calendar, not a copy.
        return lastReferenceDate;
    }

    /**
     * Sets the value of the lastReferenceDate property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setLastReferenceDate(XMLGregorianCalendar value) {
        this.lastReferenceDate = value;
    }

    /**
     * この項目が参照された回数。
     * Gets the value of the referenceCount property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getReferenceCount() {
        // May return null. Unboxing it without a check throws NullPointerException.
        return referenceCount;
    }

    /**
     * Sets the value of the referenceCount property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setReferenceCount(Integer value) {
        this.referenceCount = value;
    }

}
