/*
 * Request element in the GroupWise events namespace that carries one boolean flag, all. JAXB binds
 * it by field access, so the accessors simply read and write that field.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "all"
})
@XmlRootElement(name = "cleanEventConfigurationRequest", namespace = "http://schemas.novell.com/2005/01/GroupWise/events")
public class CleanEventConfigurationRequest {

    // Being a primitive, the field reads false until set, which matches the declared default of 0.
    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/events", defaultValue = "0")
    protected boolean all;

    /**
     * Ruft den Wert der all-Eigenschaft ab.
     * 
     */
    public boolean isAll() {
        return all;
    }

    /**
     * Legt den Wert der all-Eigenschaft fest.
     * 
     */
    public void setAll(boolean value) {
        this.all = value;
    }

}
