package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}items"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}comment" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}recurrenceAllInstances" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"items", "comment", "recurrenceAllInstances"})
@XmlRootElement(name = "declineRequest")
public class DeclineRequest {

    // Elements are written as items, comment, recurrenceAllInstances, as fixed by propOrder. items
    // is required by the schema only; a null value is dropped from the output rather than
    // rejected.
    @XmlElement(required = true)
    protected ItemRefList items;
    // Optional. Null omits the element, while an empty string writes an empty one.
    protected String comment;
    // unsignedInt runs from 0 to 4294967295, beyond the int range, hence Long. The setter accepts
    // a negative or larger value, and such a value would not be valid against the schema.
    @XmlSchemaType(name = "unsignedInt")
    protected Long recurrenceAllInstances;

    /**
     * Gets the value of the items property.
     *
     * @return possible object is {@link ItemRefList }
     */
    public ItemRefList getItems() {
        return items;
    }

    /**
     * Sets the value of the items property.
     *
     * @param value allowed object is {@link ItemRefList }
     */
    public void setItems(ItemRefList value) {
        this.items = value;
    }

    /**
     * Gets the value of the comment property.
     *
     * @return possible object is {@link String }
     */
    public String getComment() {
        return comment;
    }

    /**
     * Sets the value of the comment property.
     *
     * @param value allowed object is {@link String }
     */
    public void setComment(String value) {
        this.comment = value;
    }

    /**
     * Gets the value of the recurrenceAllInstances property.
     *
     * @return possible object is {@link Long }
     */
    public Long getRecurrenceAllInstances() {
        return recurrenceAllInstances;
    }

    /**
     * Sets the value of the recurrenceAllInstances property.
     *
     * @param value allowed object is {@link Long }
     */
    public void setRecurrenceAllInstances(Long value) {
        this.recurrenceAllInstances = value;
    }

}
