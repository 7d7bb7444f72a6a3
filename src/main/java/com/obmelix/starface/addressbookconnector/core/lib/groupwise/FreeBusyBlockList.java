package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FreeBusyBlockList complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FreeBusyBlockList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="block" type="{http://schemas.novell.com/2005/01/GroupWise/types}FreeBusyBlock" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FreeBusyBlockList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "block"
})
public class FreeBusyBlockList {

    // Stays null until getBlock is first called. A list never fetched writes no block elements,
    // and an empty list writes none either.
    protected List<FreeBusyBlock> block;

    /**
     * Gets the value of the block property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the block property.
     * 
     * 
     */
    public List<FreeBusyBlock> getBlock() {
        // Creating the list on first use means getBlock never returns null. With no setter, blocks
        // are added through the returned list.
        if (block == null) {
            block = new ArrayList<FreeBusyBlock>();
        }
        return this.block;
    }

}
