package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Contains informational free/busy statistics.
 * 			
 * 
 * <p>Java class for FreeBusyStats complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FreeBusyStats">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="responded" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="outstanding" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="total" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FreeBusyStats", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "responded",
    "outstanding",
    "total"
})
public class FreeBusyStats {

    // Primitive ints, so all three are always marshalled and read as 0 when unset. The setters do
    // not tie them together: after setResponded(2) and setOutstanding(1), getTotal still returns 0
    // until setTotal is called.
    protected int responded;
    protected int outstanding;
    protected int total;

    /**
     * Gets the value of the responded property.
     * 
     */
    public int getResponded() {
        return responded;
    }

    /**
     * Sets the value of the responded property.
     * 
     */
    public void setResponded(int value) {
        this.responded = value;
    }

    /**
     * Gets the value of the outstanding property.
     * 
     */
    public int getOutstanding() {
        return outstanding;
    }

    /**
     * Sets the value of the outstanding property.
     * 
     */
    public void setOutstanding(int value) {
        this.outstanding = value;
    }

    /**
     * Gets the value of the total property.
     * 
     */
    public int getTotal() {
        return total;
    }

    /**
     * Sets the value of the total property.
     * 
     */
    public void setTotal(int value) {
        this.total = value;
    }

}
