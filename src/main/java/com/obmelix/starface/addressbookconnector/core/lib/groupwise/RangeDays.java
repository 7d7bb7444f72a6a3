package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RangeDays complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="RangeDays">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="previous" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="through" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RangeDays", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
        "previous",
        "through"
})
public class RangeDays {

    // unsignedInt reaches 4294967295, which is beyond Java int, hence long. As a primitive it
    // cannot be absent: an unset field is 0 and is still written, although the schema marks the
    // element optional.
    @XmlSchemaType(name = "unsignedInt")
    protected long previous;
    // Same rules as previous. Negative values fit in the long but are outside unsignedInt.
    @XmlSchemaType(name = "unsignedInt")
    protected long through;

    /**
     * Gets the value of the previous property.
     *
     */
    public long getPrevious() {
        return previous;
    }

    /**
     * Sets the value of the previous property.
     *
     */
    public void setPrevious(long value) {
        this.previous = value;
    }

    /**
     * Gets the value of the through property.
     *
     */
    public long getThrough() {
        return through;
    }

    /**
     * Sets the value of the through property.
     *
     */
    public void setThrough(long value) {
        this.through = value;
    }

}
