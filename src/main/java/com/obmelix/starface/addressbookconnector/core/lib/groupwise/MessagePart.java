/*
 * Binds one part of a message body: the element text holds the part's bytes and seven attributes
 * describe it. Because JAXB uses field access, a null attribute is left out of the XML, while the
 * getters report defaults in its place: an empty string for contentId, hash and path, "text/plain"
 * for contentType, and 0 for length and offset.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessagePart", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "value"
})
public class MessagePart {

    // JAXB carries a byte array as base64 text, so the element content is the encoded bytes and
    // this field holds them decoded.
    @XmlValue
    protected byte[] value;
    @XmlAttribute(name = "id")
    protected String id;
    @XmlAttribute(name = "contentId")
    protected String contentId;
    @XmlAttribute(name = "contentType")
    protected String contentType;
    @XmlAttribute(name = "length")
    protected Integer length;
    @XmlAttribute(name = "offset")
    protected Integer offset;
    @XmlAttribute(name = "hash")
    protected String hash;
    @XmlAttribute(name = "path")
    protected String path;

    public byte[] getValue() {
        return value;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getContentId() {
        if (contentId == null) {
            return "";
        } else {
            return contentId;
        }
    }

    public void setContentId(String value) {
        this.contentId = value;
    }

    // A part with no contentType attribute reads as "text/plain" here, though marshalling the
    // object still omits the attribute because the field stays null.
    public String getContentType() {
        if (contentType == null) {
            return "text/plain";
        } else {
            return contentType;
        }
    }

    public void setContentType(String value) {
        this.contentType = value;
    }

    // Unboxes the Integer and turns a missing length into 0, so through this getter an absent
    // attribute cannot be told apart from an explicit 0.
    public int getLength() {
        if (length == null) {
            return 0;
        } else {
            return length;
        }
    }

    public void setLength(Integer value) {
        this.length = value;
    }

    public int getOffset() {
        if (offset == null) {
            return 0;
        } else {
            return offset;
        }
    }

    public void setOffset(Integer value) {
        this.offset = value;
    }

    public String getHash() {
        if (hash == null) {
            return "";
        } else {
            return hash;
        }
    }

    public void setHash(String value) {
        this.hash = value;
    }

    public String getPath() {
        if (path == null) {
            return "";
        } else {
            return path;
        }
    }

    public void setPath(String value) {
        this.path = value;
    }

}
