/*
 * Extends Authentication with an optional proxy and a required name and key, bound by JAXB after
 * the inherited elements in that order.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TrustedApplication", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "proxy",
    "name",
    "key"
})
public class TrustedApplication
    extends Authentication
{

    // Optional, so it stays null when the proxy element is absent.
    protected String proxy;
    // Marked required for the schema, as key is; the setter stores whatever it is given.
    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected String key;

    public String getProxy() {
        return proxy;
    }

    public void setProxy(String value) {
        this.proxy = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        this.key = value;
    }

}
