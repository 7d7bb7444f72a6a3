package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for RecurrenceRule complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="RecurrenceRule">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}frequency" minOccurs="0"/>
 *         &lt;choice minOccurs="0">
 *           &lt;element name="count" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *           &lt;element name="until" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;/choice>
 *         &lt;element name="interval" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="byDay" type="{http://schemas.novell.com/2005/01/GroupWise/types}DayOfYearWeekList" minOccurs="0"/>
 *         &lt;element name="byMonthDay" type="{http://schemas.novell.com/2005/01/GroupWise/types}DayOfMonthList" minOccurs="0"/>
 *         &lt;element name="byYearDay" type="{http://schemas.novell.com/2005/01/GroupWise/types}DayOfYearList" minOccurs="0"/>
 *         &lt;element name="byMonth" type="{http://schemas.novell.com/2005/01/GroupWise/types}MonthList" minOccurs="0"/>
 *         &lt;element name="bySetPos" type="{http://schemas.novell.com/2005/01/GroupWise/types}DayOfYearList" minOccurs="0"/>
 *         &lt;element name="honorRule" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RecurrenceRule", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
        "frequency",
        "count",
        "until",
        "interval",
        "byDay",
        "byMonthDay",
        "byYearDay",
        "byMonth",
        "bySetPos",
        "honorRule"
})
public class RecurrenceRule {

    // Every element is optional, so every field is a reference type and null means the element is
    // omitted.
    protected Frequency frequency;
    // count and until form a schema choice, so at most one should be set. Nothing here enforces
    // this, and setting both writes both elements, which the schema does not allow.
    @XmlSchemaType(name = "unsignedInt")
    protected Long count;
    // The other branch of the count/until choice. Leave it null whenever count is set.
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar until;
    // unsignedInt is mapped to Long because values can reach 4294967295, above Java int. Null
    // omits interval.
    @XmlSchemaType(name = "unsignedInt")
    protected Long interval;
    // byDay, byMonthDay, byYearDay, byMonth and bySetPos are written in that order after interval,
    // as propOrder fixes.
    protected DayOfYearWeekList byDay;
    protected DayOfMonthList byMonthDay;
    protected DayOfYearList byYearDay;
    protected MonthList byMonth;
    // byYearDay and bySetPos share the DayOfYearList type but are separate elements. Assigning one
    // list object to both makes them the same instance.
    protected DayOfYearList bySetPos;
    // Boxed Boolean, so null leaves honorRule out, which differs from writing false.
    protected Boolean honorRule;

    /**
     * 反復の周期。
     * Gets the value of the frequency property.
     *
     * @return possible object is
     * {@link Frequency }
     */
    public Frequency getFrequency() {
        return frequency;
    }

    /**
     * Sets the value of the frequency property.
     *
     * @param value allowed object is
     *              {@link Frequency }
     */
    public void setFrequency(Frequency value) {
        this.frequency = value;
    }

    /**
     * Gets the value of the count property.
     *
     * @return possible object is
     * {@link Long }
     */
    public Long getCount() {
        // Returns null when count is absent. Unboxing it straight into a long throws
        // NullPointerException.
        return count;
    }

    /**
     * Sets the value of the count property.
     *
     * @param value allowed object is
     *              {@link Long }
     */
    public void setCount(Long value) {
        // Negative values fit in Long but fall outside unsignedInt.
        this.count = value;
    }

    /**
     * Gets the value of the until property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getUntil() {
        return until;
    }

    /**
     * Sets the value of the until property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setUntil(XMLGregorianCalendar value) {
        // When switching from count to until, also call setCount(null), or both elements are
        // written.
        this.until = value;
    }

    /**
     * Gets the value of the interval property.
     *
     * @return possible object is
     * {@link Long }
     */
    public Long getInterval() {
        // Null when absent. Unboxing it without a check throws NullPointerException.
        return interval;
    }

    /**
     * Sets the value of the interval property.
     *
     * @param value allowed object is
     *              {@link Long }
     */
    public void setInterval(Long value) {
        this.interval = value;
    }

    /**
     * Gets the value of the byDay property.
     *
     * @return possible object is
     * {@link DayOfYearWeekList }
     */
    public DayOfYearWeekList getByDay() {
        return byDay;
    }

    /**
     * Sets the value of the byDay property.
     *
     * @param value allowed object is
     *              {@link DayOfYearWeekList }
     */
    public void setByDay(DayOfYearWeekList value) {
        this.byDay = value;
    }

    /**
     * Gets the value of the byMonthDay property.
     *
     * @return possible object is
     * {@link DayOfMonthList }
     */
    public DayOfMonthList getByMonthDay() {
        return byMonthDay;
    }

    /**
     * Sets the value of the byMonthDay property.
     *
     * @param value allowed object is
     *              {@link DayOfMonthList }
     */
    public void setByMonthDay(DayOfMonthList value) {
        this.byMonthDay = value;
    }

    /**
     * Gets the value of the byYearDay property.
     *
     * @return possible object is
     * {@link DayOfYearList }
     */
    public DayOfYearList getByYearDay() {
        return byYearDay;
    }

    /**
     * Sets the value of the byYearDay property.
     *
     * @param value allowed object is
     *              {@link DayOfYearList }
     */
    public void setByYearDay(DayOfYearList value) {
        this.byYearDay = value;
    }

    /**
     * Gets the value of the byMonth property.
     *
     * @return possible object is
     * {@link MonthList }
     */
    public MonthList getByMonth() {
        return byMonth;
    }

    /**
     * Sets the value of the byMonth property.
     *
     * @param value allowed object is
     *              {@link MonthList }
     */
    public void setByMonth(MonthList value) {
        this.byMonth = value;
    }

    /**
     * Gets the value of the bySetPos property.
     *
     * @return possible object is
     * {@link DayOfYearList }
     */
    public DayOfYearList getBySetPos() {
        return bySetPos;
    }

    /**
     * Sets the value of the bySetPos property.
     *
     * @param value allowed object is
     *              {@link DayOfYearList }
     */
    public void setBySetPos(DayOfYearList value) {
        this.bySetPos = value;
    }

    /**
     * Gets the value of the honorRule property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean isHonorRule() {
        // Returns the Boolean as stored. Using it directly in a condition throws
        // NullPointerException when the element was absent.
        return honorRule;
    }

    /**
     * Sets the value of the honorRule property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setHonorRule(Boolean value) {
        this.honorRule = value;
    }

}
