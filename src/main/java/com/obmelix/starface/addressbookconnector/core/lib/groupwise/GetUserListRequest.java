package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "name",
    "key",
    "noop"
})
@XmlRootElement(name = "getUserListRequest")
public class GetUserListRequest {

    protected String name;
    protected String key;
    protected Boolean noop;

    /**
     * Gets the value of the name property.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the key property.
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets the value of the key property.
     */
    public void setKey(String value) {
        this.key = value;
    }

    /**
     * Gets the value of the noop property.
     */
    public Boolean isNoop() {
        return noop;
    }

    /**
     * Sets the value of the noop property.
     */
    public void setNoop(Boolean value) {
        this.noop = value;
    }

}
