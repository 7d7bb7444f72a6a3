/*
 * Holds JAXB data for the DeltaInfo type in the GroupWise types namespace. Field access means the
 * four fields themselves are mapped, and propOrder fixes their element order. Every field is
 * boxed, so an element missing from the XML leaves its field null rather than zero.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeltaInfo", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "count",
    "firstSequence",
    "lastSequence",
    "lastTimePORebuild"
})
public class DeltaInfo {

    protected Integer count;
    // Mapped to schema unsignedInt, whose range of 0 to 4294967295 goes past Integer.MAX_VALUE, so
    // Long is used instead of Integer.
    @XmlSchemaType(name = "unsignedInt")
    protected Long firstSequence;
    @XmlSchemaType(name = "unsignedInt")
    protected Long lastSequence;
    @XmlSchemaType(name = "unsignedInt")
    protected Long lastTimePORebuild;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer value) {
        this.count = value;
    }

    public Long getFirstSequence() {
        return firstSequence;
    }

    public void setFirstSequence(Long value) {
        this.firstSequence = value;
    }

    public Long getLastSequence() {
        return lastSequence;
    }

    public void setLastSequence(Long value) {
        this.lastSequence = value;
    }

    public Long getLastTimePORebuild() {
        return lastTimePORebuild;
    }

    public void setLastTimePORebuild(Long value) {
        this.lastTimePORebuild = value;
    }

}
