/*
 * Wraps one JunkEntry as the entry child of the modifyJunkEntryRequest root element; a caller sets
 * the entry and passes the object to JAXB for marshalling.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "entry"
})
@XmlRootElement(name = "modifyJunkEntryRequest")
public class ModifyJunkEntryRequest {

    // Required in the mapping, though the setter still takes null.
    @XmlElement(required = true)
    protected JunkEntry entry;

    public JunkEntry getEntry() {
        return entry;
    }

    public void setEntry(JunkEntry value) {
        this.entry = value;
    }

}
