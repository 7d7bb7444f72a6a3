/*
 * Describes one polling condition for XML binding: a required field name and comparison method, an
 * optional value to compare, an optional container to limit the search, and a timezone.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike the other types in this package, no namespace is given here, so the type takes the
 * default namespace of its package mapping.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PollField", propOrder = {
    "field",
    "method",
    "value",
    "container",
    "timezone"
})
public class PollField {

    // Marked required for the schema, but the class still accepts null.
    @XmlElement(required = true)
    protected String field;
    // The string schema type makes the Method enum appear as plain text in XML.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected Method method;
    // Optional comparison value kept as text, whatever the type of the field being polled.
    protected String value;
    protected ContainerRef container;
    protected Timezone timezone;

    public String getField() {
        return field;
    }

    public void setField(String value) {
        this.field = value;
    }

    public Method getMethod() {
        return method;
    }

    public void setMethod(Method value) {
        this.method = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ContainerRef getContainer() {
        return container;
    }

    public void setContainer(ContainerRef value) {
        this.container = value;
    }

    public Timezone getTimezone() {
        return timezone;
    }

    public void setTimezone(Timezone value) {
        this.timezone = value;
    }

}
