package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für Category.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Category", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "type",
    "color",
    "background",
    "flags"
})
public class Category
    extends Item
{

    // Extends Item; its four elements follow those of Item in the output, in the order type,
    // color, background, flags.
    protected CategoryType type;
    // color and background are unsignedInt, up to 4294967295, which exceeds an int, hence Long.
    // The setters do not reject negative or larger values.
    @XmlSchemaType(name = "unsignedInt")
    protected Long color;
    @XmlSchemaType(name = "unsignedInt")
    protected Long background;
    // A nested object, not a list or enum; null omits the flags element entirely.
    protected CategoryFlags flags;

    /**
     * Ruft den Wert der type-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link CategoryType }
     *     
     */
    public CategoryType getType() {
        return type;
    }

    /**
     * Legt den Wert der type-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link CategoryType }
     *     
     */
    public void setType(CategoryType value) {
        this.type = value;
    }

    /**
     * Ruft den Wert der color-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getColor() {
        // Returns null when the element was absent; check before unboxing.
        return color;
    }

    /**
     * Legt den Wert der color-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setColor(Long value) {
        this.color = value;
    }

    /**
     * Ruft den Wert der background-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getBackground() {
        return background;
    }

    /**
     * Legt den Wert der background-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setBackground(Long value) {
        this.background = value;
    }

    /**
     * Ruft den Wert der flags-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link CategoryFlags }
     *     
     */
    public CategoryFlags getFlags() {
        return flags;
    }

    /**
     * Legt den Wert der flags-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link CategoryFlags }
     *     
     */
    public void setFlags(CategoryFlags value) {
        this.flags = value;
    }

}
