package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *                 A signature.
 *             
 * 
 * <p>Java-Klasse f√ºr Signature complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Signature", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "id",
    "name",
    "_default",
    "part",
    "global"
})
public class Signature {

    // propOrder fixes the element order as id, name, default, part, global. All elements here are
    // read and written through the fields.
    protected String id;
    protected String name;
    // "default" is a Java keyword, hence the field name _default. A defaultValue of "0" means
    // false for an xsd:boolean, but the field has no initializer, so isDefault() returns null
    // until a value is set or read.
    @XmlElement(name = "default", defaultValue = "0")
    protected Boolean _default;
    protected SignatureData part;
    // The same applies to global: defaultValue "0" does not set the field, so a new Signature
    // returns null from isGlobal().
    @XmlElement(defaultValue = "0")
    protected Boolean global;

    /**
     * Ruft den Wert der id-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Legt den Wert der id-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Ruft den Wert der name-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Legt den Wert der name-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Ruft den Wert der default-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDefault() {
        // Treat null as not stated. Boolean.TRUE.equals(isDefault()) avoids unboxing a null.
        return _default;
    }

    /**
     * Legt den Wert der default-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDefault(Boolean value) {
        this._default = value;
    }

    /**
     * Ruft den Wert der part-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SignatureData }
     *     
     */
    public SignatureData getPart() {
        return part;
    }

    /**
     * Legt den Wert der part-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SignatureData }
     *     
     */
    public void setPart(SignatureData value) {
        this.part = value;
    }

    /**
     * Ruft den Wert der global-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isGlobal() {
        return global;
    }

    /**
     * Legt den Wert der global-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setGlobal(Boolean value) {
        this.global = value;
    }

}
