package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DayOfYearWeekList complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="DayOfYearWeekList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="day" type="{http://schemas.novell.com/2005/01/GroupWise/types}DayOfYearWeek" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DayOfYearWeekList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {"day"})
public class DayOfYearWeekList {

    // Each entry marshals as a day element. No setter exists, so the list is filled through
    // getDay().
    protected List<DayOfYearWeek> day;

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
     * {@link DayOfYearWeek }
     */
    public List<DayOfYearWeek> getDay() {
        // Created on demand, so callers never get null. Entries keep the order in which they were
        // added, and an empty list and a missing one give the same XML: no day elements.
        if (day == null) {
            day = new ArrayList<DayOfYearWeek>();
        }
        return this.day;
    }

}
