/*
 * Binds one phone number as an XML element whose text content is the number and whose required
 * type attribute says what kind of number it is.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PhoneNumber", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "value"
})
public class PhoneNumber {

    // Because this field is the element's text value, the type may carry attributes only, not
    // child elements.
    @XmlValue
    protected String value;
    // Required for the schema; marshalling with a null type gives an element without the
    // attribute, and nothing here stops that.
    @XmlAttribute(name = "type", required = true)
    protected PhoneNumberType type;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public PhoneNumberType getType() {
        return type;
    }

    public void setType(PhoneNumberType value) {
        this.type = value;
    }

}
