/*
 * Leaf of a filter tree: it inherits the operator and names what to compare, by standard field
 * name or by custom field, against a text value, a relative date or a mask. JAXB writes the five
 * members in the propOrder sequence after the inherited op.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilterEntry", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "field",
    "custom",
    "value",
    "date",
    "mask"
})
public class FilterEntry
        extends FilterElement {

    // Plain text, not the Field enum, so no check against that list happens here; Field.value()
    // yields names in the same spelling.
    protected String field;
    protected Custom custom;
    protected String value;
    protected FilterDate date;
    protected String mask;

    public String getField() {
        return field;
    }

    public void setField(String value) {
        this.field = value;
    }

    public Custom getCustom() {
        return custom;
    }

    public void setCustom(Custom value) {
        this.custom = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public FilterDate getDate() {
        return date;
    }

    public void setDate(FilterDate value) {
        this.date = value;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String value) {
        this.mask = value;
    }

}
