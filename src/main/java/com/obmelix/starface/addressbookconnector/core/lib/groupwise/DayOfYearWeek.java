package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for DayOfYearWeek complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="DayOfYearWeek">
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
@XmlType(name = "DayOfYearWeek", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {"value"})
public class DayOfYearWeek {

    // The WeekDay is the element text and occurrence is an attribute. With @XmlValue present, the
    // class cannot carry child elements.
    @XmlValue
    protected WeekDay value;
    // A number here, not the OccurrenceType used by DayOfWeek. Null omits the attribute, and
    // values must fit in a short, -32768 to 32767.
    @XmlAttribute(name = "occurrence")
    protected Short occurrence;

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
     * @return possible object is {@link Short }
     */
    public Short getOccurrence() {
        return occurrence;
    }

    /**
     * Sets the value of the occurrence property.
     *
     * @param value allowed object is {@link Short }
     */
    public void setOccurrence(Short value) {
        this.occurrence = value;
    }

}
