/*
 * Extends the authentication type with one password string, written as a child element after the
 * inherited fields.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PlainText", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "password"
})
public class PlainText
    extends Authentication {

    // Held and marshalled as plain text with no encoding applied here.
    protected String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

}
