package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ImAddressList complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ImAddressList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="im" type="{http://schemas.novell.com/2005/01/GroupWise/types}ImAddress" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImAddressList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "im"
})
public class ImAddressList {

    // There is no setter. The list is created on the first getIm call and edited in place.
    protected List<ImAddress> im;

    /**
     * Gets the value of the im property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the im property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIm().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ImAddress }
     * 
     * 
     */
    public List<ImAddress> getIm() {
        // An absent element gives an empty ArrayList, never null, and later calls return the same
        // instance. An empty list marshals to no im elements.
        if (im == null) {
            im = new ArrayList<ImAddress>();
        }
        return this.im;
    }

}
