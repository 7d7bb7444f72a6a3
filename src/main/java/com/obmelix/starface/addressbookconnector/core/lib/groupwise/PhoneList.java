/*
 * Binds a list of phone numbers plus a default attribute for XML. The number list is created on
 * first access and returned live, while the default is an attribute on the list element, not a
 * child.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PhoneList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "phone"
})
public class PhoneList {

    protected List<PhoneNumber> phone;
    // Named _default because default is a Java keyword; the annotation keeps the XML attribute
    // name as default. As a plain string it is not checked against the numbers in the list.
    @XmlAttribute(name = "default")
    protected String _default;

    // Creates the list when it is first needed and returns the same instance each time, so
    // additions are marshalled.
    public List<PhoneNumber> getPhone() {
        if (phone == null) {
            phone = new ArrayList<PhoneNumber>();
        }
        return this.phone;
    }

    public String getDefault() {
        return _default;
    }

    public void setDefault(String value) {
        this._default = value;
    }

}
