/*
 * Holds an image for XML binding as a content type, a declared size and the raw bytes, written as
 * child elements in that order.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PictureData", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "contentType",
    "size",
    "data"
})
public class PictureData {

    protected String contentType;
    // An unsigned 32-bit value held in a Long to fit its range; it is not checked against the
    // length of data.
    @XmlSchemaType(name = "unsignedInt")
    protected Long size;
    // The binding writes byte arrays as base64 text in XML and decodes them back when reading.
    protected byte[] data;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String value) {
        this.contentType = value;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long value) {
        this.size = value;
    }

    // Returns the stored array itself, so changes made by a caller show up in this object; the
    // setter stores the given array the same way.
    public byte[] getData() {
        return data;
    }

    public void setData(byte[] value) {
        this.data = value;
    }

}
