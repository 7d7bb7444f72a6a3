package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Custom complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="Custom">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}field"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}value" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}notify" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}locked" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}adminOnly" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attGroup ref="{http://schemas.novell.com/2005/01/GroupWise/types}AttrCustom"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Custom", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {"field",
        "value",
        "notify", "locked", "adminOnly"})
@XmlSeeAlso({DocumentCustom.class})
public class Custom {

    // Written in propOrder order: field, value, notify, locked, adminOnly, with type as an
    // attribute. @XmlSeeAlso registers DocumentCustom so that a subclass instance can stand where
    // a Custom is declared. Only field is required by the schema, and that is not enforced at
    // runtime; a null field is simply left out.
    @XmlElement(required = true)
    protected String field;
    // Optional. Null writes no value element, whereas an empty string writes an empty one, so the
    // two differ on the wire.
    protected String value;
    protected ReturnNotificationOptions notify;
    // Boolean wrappers rather than primitives, so an absent element stays null. Unboxing
    // isLocked() or isAdminOnly() without a null check throws NullPointerException.
    protected Boolean locked;
    protected Boolean adminOnly;
    // Written as the type attribute; null leaves the attribute out, and an element without it
    // unmarshals with type null.
    @XmlAttribute(name = "type")
    protected CustomType type;

    /**
     * Gets the value of the field property.
     *
     * @return possible object is {@link String }
     */
    public String getField() {
        return field;
    }

    /**
     * Sets the value of the field property.
     *
     * @param value allowed object is {@link String }
     */
    public void setField(String value) {
        this.field = value;
    }

    /**
     * Gets the value of the value property.
     *
     * @return possible object is {@link String }
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is {@link String }
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the notify property.
     *
     * @return possible object is {@link ReturnNotificationOptions }
     */
    public ReturnNotificationOptions getNotify() {
        return notify;
    }

    /**
     * Sets the value of the notify property.
     *
     * @param value allowed object is {@link ReturnNotificationOptions }
     */
    public void setNotify(ReturnNotificationOptions value) {
        this.notify = value;
    }

    /**
     * Gets the value of the locked property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isLocked() {
        return locked;
    }

    /**
     * Sets the value of the locked property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setLocked(Boolean value) {
        this.locked = value;
    }

    /**
     * Gets the value of the adminOnly property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isAdminOnly() {
        return adminOnly;
    }

    /**
     * Sets the value of the adminOnly property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setAdminOnly(Boolean value) {
        this.adminOnly = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is {@link CustomType }
     */
    public CustomType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is {@link CustomType }
     */
    public void setType(CustomType value) {
        this.type = value;
    }

}
