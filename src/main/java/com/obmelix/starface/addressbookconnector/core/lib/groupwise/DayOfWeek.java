package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for DayOfWeek complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="DayOfWeek">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://schemas.novell.com/2005/01/GroupWise/types>WeekDay">
 *       &lt;attribute ref="{http://schemas.novell.com/2005/01/GroupWise/types}occurrence"/>
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DayOfWeek", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {"value"})
public class DayOfWeek {

    // Simple content: the WeekDay is written as the element's text rather than as a child element,
    // and occurrence goes in an attribute. A class with @XmlValue cannot also hold child elements.
    @XmlValue
    protected WeekDay value;
    // Optional; null leaves the attribute out. Unlike DayOfYearWeek, this uses OccurrenceType
    // rather than a number.
    @XmlAttribute(name = "occurrence")
    protected OccurrenceType occurrence;

    /**
     * Gets the value of the value property.
     *
     * @return possible object is {@link WeekDay }
     */
    public WeekDay getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is {@link WeekDay }
     */
    public void setValue(WeekDay value) {
        this.value = value;
    }

    /**
     * Gets the value of the occurrence property.
     *
     * @return possible object is {@link OccurrenceType }
     */
    public OccurrenceType getOccurrence() {
        return occurrence;
    }

    /**
     * Sets the value of the occurrence property.
     *
     * @param value allowed object is {@link OccurrenceType }
     */
    public void setOccurrence(OccurrenceType value) {
        this.occurrence = value;
    }

}
