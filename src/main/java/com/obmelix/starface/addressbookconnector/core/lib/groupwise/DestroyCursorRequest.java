/*
 * Root element destroyCursorRequest, carrying a container identifier and a cursor number, written
 * in that order.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "container",
    "cursor"
})
@XmlRootElement(name = "destroyCursorRequest")
public class DestroyCursorRequest {

    // Marked required, so the schema expects a container element in every request; the setter does
    // not enforce it.
    @XmlElement(required = true)
    protected String container;
    // A primitive int, so an unset cursor is 0 rather than null and is always written.
    protected int cursor;

    public String getContainer() {
        return container;
    }

    public void setContainer(String value) {
        this.container = value;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int value) {
        this.cursor = value;
    }

}
