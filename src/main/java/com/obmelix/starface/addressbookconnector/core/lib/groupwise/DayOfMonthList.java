package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DayOfMonthList complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="DayOfMonthList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="day" type="{http://schemas.novell.com/2005/01/GroupWise/types}DayOfMonth" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DayOfMonthList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {"day"})
public class DayOfMonthList {

    // Held as Byte, so each value must fit in -128 to 127. Nothing here checks that a value is a
    // valid day of the month, and duplicates are kept as given.
    @XmlElement(type = Byte.class)
    protected List<Byte> day;

    /**
     * Gets the value of the day property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the day property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDay().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Byte }
     */
    public List<Byte> getDay() {
        // Created on first access, so getDay() never returns null. Elements are written in list
        // order, and an empty list produces no day elements at all.
        if (day == null) {
            day = new ArrayList<Byte>();
        }
        return this.day;
    }

}
