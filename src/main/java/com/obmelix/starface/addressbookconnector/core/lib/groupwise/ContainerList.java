package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für ContainerList complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContainerList", namespace = "http://schemas.novell.com/2005/01/GroupWise/events", propOrder = {
    "container"
})
public class ContainerList {

    // Repeated container elements in the events namespace. Stays null until the getter creates it.
    protected List<String> container;
    // An optional attribute. The wrapper type lets it be left off entirely when null.
    @XmlAttribute(name = "not")
    protected Boolean not;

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
     * {@link String }
     * 
     * 
     */
    public List<String> getContainer() {
        // Created on first access, so this getter never returns null.
        if (container == null) {
            container = new ArrayList<String>();
        }
        return this.container;
    }

    /**
     * Ruft den Wert der not-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isNot() {
        // An absent attribute reads as false. A caller cannot tell an absent attribute from
        // not="false".
        if (not == null) {
            return false;
        } else {
            return not;
        }
    }

    /**
     * Legt den Wert der not-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setNot(Boolean value) {
        // Passing null removes the attribute on marshal, and isNot then reports false.
        this.not = value;
    }

}
