package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für CategoryFlags.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CategoryFlags", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "notInMasterList"
})
public class CategoryFlags {

    // Boolean keeps three states across a round trip: true, false, and absent as null. A primitive
    // would turn absent into false.
    protected Boolean notInMasterList;

    /**
     * Ruft den Wert der notInMasterList-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isNotInMasterList() {
        return notInMasterList;
    }

    /**
     * Legt den Wert der notInMasterList-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setNotInMasterList(Boolean value) {
        this.notInMasterList = value;
    }

}
