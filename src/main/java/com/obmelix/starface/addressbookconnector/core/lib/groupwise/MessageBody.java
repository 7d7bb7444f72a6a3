/*
 * Models a message body as an ordered list of MessagePart values, each bound from a repeated part
 * child in the types namespace.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessageBody", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "part"
})
public class MessageBody {

    @XmlElement(required = true)
    protected List<MessagePart> part;

    // Creates the list on first use and returns the live list rather than a copy; with no setter,
    // callers add parts by mutating it, and JAXB fills it the same way.
    public List<MessagePart> getPart() {
        if (part == null) {
            part = new ArrayList<MessagePart>();
        }
        return this.part;
    }

}
