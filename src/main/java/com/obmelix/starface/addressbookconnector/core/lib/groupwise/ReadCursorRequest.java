package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class anonymous complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="container" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="cursor" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="forward" type="{http://www.w3.org/2001/XMLSchema}boolean" default="1"/>
 *         &lt;element name="position" type="{http://schemas.novell.com/2005/01/GroupWise/methods}CursorSeek" default="current"/>
 *         &lt;element name="count" type="{http://www.w3.org/2001/XMLSchema}int" default="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "container",
        "cursor",
        "forward",
        "position",
        "count"
})
@XmlRootElement(name = "readCursorRequest")
public class ReadCursorRequest {

    // Anonymous type, reachable only through the readCursorRequest root element. container is
    // required and is omitted if null, so it must be set before marshalling.
    @XmlElement(required = true)
    protected String container;
    // Primitive int, so it is always written and is 0 when never set.
    protected int cursor;
    // A new instance holds false here, not the schema default of 1, and the primitive is always
    // written. Callers wanting forward reading must call setForward(true).
    @XmlElement(defaultValue = "1")
    protected boolean forward;
    // Null leaves the element out of the XML. defaultValue does not fill this field on a new
    // instance.
    @XmlElement(defaultValue = "current")
    protected CursorSeek position;
    // Boxed, so null omits the element. A new instance holds null, not the schema default 0.
    @XmlElement(defaultValue = "0")
    protected Integer count;

    /**
     * Gets the value of the container property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getContainer() {
        return container;
    }

    /**
     * Sets the value of the container property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setContainer(String value) {
        this.container = value;
    }

    /**
     * カーソル識別子
     * Gets the value of the cursor property.
     *
     */
    public int getCursor() {
        return cursor;
    }

    /**
     * Sets the value of the cursor property.
     *
     */
    public void setCursor(int value) {
        this.cursor = value;
    }

    /**
     * Gets the value of the forward property.
     *
     */
    public boolean isForward() {
        return forward;
    }

    /**
     * Sets the value of the forward property.
     *
     */
    public void setForward(boolean value) {
        this.forward = value;
    }

    /**
     * Gets the value of the position property.
     *
     * @return possible object is
     * {@link CursorSeek }
     */
    public CursorSeek getPosition() {
        return position;
    }

    /**
     * Sets the value of the position property.
     *
     * @param value allowed object is
     *              {@link CursorSeek }
     */
    public void setPosition(CursorSeek value) {
        this.position = value;
    }

    /**
     * Gets the value of the count property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getCount() {
        return count;
    }

    /**
     * Sets the value of the count property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setCount(Integer value) {
        this.count = value;
    }

}
