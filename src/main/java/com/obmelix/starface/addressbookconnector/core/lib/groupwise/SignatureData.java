package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 *                 Signature content data.
 *             
 * 
 * <p>Java-Klasse f√ºr SignatureData complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SignatureData", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "size",
    "data"
})
public class SignatureData {

    // size is stored separately from data. Nothing here keeps it equal to data.length.
    @XmlSchemaType(name = "unsignedInt")
    protected Long size;
    // JAXB maps byte[] to base64Binary by default, so the bytes are carried base64-encoded in the
    // XML.
    protected byte[] data;

    /**
     * Ruft den Wert der size-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getSize() {
        return size;
    }

    /**
     * Legt den Wert der size-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setSize(Long value) {
        this.size = value;
    }

    /**
     * Ruft den Wert der data-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getData() {
        // Returns the array itself, not a copy, so writing into it changes this object.
        return data;
    }

    /**
     * Legt den Wert der data-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setData(byte[] value) {
        this.data = value;
    }

}
