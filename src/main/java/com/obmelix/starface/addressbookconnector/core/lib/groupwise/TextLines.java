/*
 * Wraps a repeated line element as a list of strings, which JAXB fills with one entry per element.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TextLines", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "line"
})
public class TextLines {

    // No setter exists, so callers add lines through the live list returned by getLine().
    protected List<String> line;

    // Creates the list on first access, so an absent element yields an empty, modifiable list
    // rather than null.
    public List<String> getLine() {
        if (line == null) {
            line = new ArrayList<String>();
        }
        return this.line;
    }

}
