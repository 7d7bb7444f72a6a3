package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class anonymous complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}customs" minOccurs="0"/>
 *         &lt;element name="books" type="{http://www.w3.org/2001/XMLSchema}boolean" default="0"/>
 *         &lt;element name="doAsynchronous" type="{http://www.w3.org/2001/XMLSchema}boolean" default="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "customs",
        "books",
        "doAsynchronous"
})
@XmlRootElement(name = "removeCustomDefinitionRequest")
public class RemoveCustomDefinitionRequest {

    // Anonymous type, marshalled through the removeCustomDefinitionRequest root element. customs
    // is optional and omitted when null.
    protected CustomList customs;
    // Primitive boolean, so it is always written. It is false on a new instance, which matches the
    // schema default 0.
    @XmlElement(defaultValue = "0")
    protected boolean books;
    // Same as books: always written and false unless set, so the element cannot be left out.
    @XmlElement(defaultValue = "0")
    protected boolean doAsynchronous;

    /**
     * Gets the value of the customs property.
     *
     * @return possible object is
     * {@link CustomList }
     */
    public CustomList getCustoms() {
        // May return null, so check it before reading the list.
        return customs;
    }

    /**
     * Sets the value of the customs property.
     *
     * @param value allowed object is
     *              {@link CustomList }
     */
    public void setCustoms(CustomList value) {
        this.customs = value;
    }

    /**
     * Gets the value of the books property.
     *
     */
    public boolean isBooks() {
        return books;
    }

    /**
     * Sets the value of the books property.
     *
     */
    public void setBooks(boolean value) {
        this.books = value;
    }

    /**
     * Gets the value of the doAsynchronous property.
     *
     */
    public boolean isDoAsynchronous() {
        return doAsynchronous;
    }

    /**
     * Sets the value of the doAsynchronous property.
     *
     */
    public void setDoAsynchronous(boolean value) {
        this.doAsynchronous = value;
    }

}
