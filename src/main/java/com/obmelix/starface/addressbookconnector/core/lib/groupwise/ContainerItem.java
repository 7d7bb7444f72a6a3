package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java-Klasse für ContainerItem complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContainerItem", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "container",
    "categories",
    "created",
    "customs",
    "contacts"
})
@XmlSeeAlso({
    // Lists the subclasses so one JAXB context can resolve xsi:type to the right class. A new
    // subclass must be added here, or it unmarshals as the base type.
    Version.class,
    VersionEvent.class,
    BoxEntry.class,
    Document.class,
    AddressBookItem.class,
    Rule.class
})
public class ContainerItem
    extends Item
{

    // Required in the schema as one or more container elements. JAXB does not enforce this, so the
    // list may be empty after parsing.
    @XmlElement(required = true)
    protected List<ContainerRef> container;
    // The remaining fields are optional and null when absent. They are written in propOrder after
    // container.
    protected CategoryRefList categories;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar created;
    protected CustomList customs;
    protected ContactRefList contacts;

    /**
     * Gets the value of the container property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the container property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContainer().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ContainerRef }
     * 
     * 
     */
    public List<ContainerRef> getContainer() {
        // Lazy creation means the getter never returns null. An empty list still marshals, with no
        // container element, which breaks the schema's required rule.
        if (container == null) {
            container = new ArrayList<ContainerRef>();
        }
        // Returns the live list, with no copy made.
        return this.container;
    }

    /**
     * Ruft den Wert der categories-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link CategoryRefList }
     *     
     */
    public CategoryRefList getCategories() {
        // Null when no categories element was present.
        return categories;
    }

    /**
     * Legt den Wert der categories-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link CategoryRefList }
     *     
     */
    public void setCategories(CategoryRefList value) {
        this.categories = value;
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
        // Null when the item has no created timestamp.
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
     * Ruft den Wert der customs-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link CustomList }
     *     
     */
    public CustomList getCustoms() {
        // Null when the item has no custom fields.
        return customs;
    }

    /**
     * Legt den Wert der customs-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link CustomList }
     *     
     */
    public void setCustoms(CustomList value) {
        this.customs = value;
    }

    /**
     * Ruft den Wert der contacts-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ContactRefList }
     *     
     */
    public ContactRefList getContacts() {
        // Null when no contacts element was present. Unlike container, this is not lazily created.
        return contacts;
    }

    /**
     * Legt den Wert der contacts-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ContactRefList }
     *     
     */
    public void setContacts(ContactRefList value) {
        this.contacts = value;
    }

}
