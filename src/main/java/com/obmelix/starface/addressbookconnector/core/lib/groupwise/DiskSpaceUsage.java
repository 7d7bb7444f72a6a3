/*
 * Holds disk usage figures as three optional unsignedInt elements, maxSize, threshold and used,
 * plus an inMB attribute on the enclosing element. JAXB binds the fields directly, so the getters
 * and setters play no part in the XML mapping.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DiskSpaceUsage", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "maxSize",
    "threshold",
    "used"
})
public class DiskSpaceUsage {

    @XmlSchemaType(name = "unsignedInt")
    protected Long maxSize;
    @XmlSchemaType(name = "unsignedInt")
    protected Long threshold;
    @XmlSchemaType(name = "unsignedInt")
    protected Long used;
    // Written as an attribute rather than a child element. A null Boolean omits the attribute, and
    // isInMB returns that null, so unboxing it directly can throw NullPointerException.
    @XmlAttribute(name = "inMB")
    protected Boolean inMB;

    public Long getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(Long value) {
        this.maxSize = value;
    }

    public Long getThreshold() {
        return threshold;
    }

    public void setThreshold(Long value) {
        this.threshold = value;
    }

    public Long getUsed() {
        return used;
    }

    public void setUsed(Long value) {
        this.used = value;
    }

    public Boolean isInMB() {
        return inMB;
    }

    public void setInMB(Boolean value) {
        this.inMB = value;
    }

}
