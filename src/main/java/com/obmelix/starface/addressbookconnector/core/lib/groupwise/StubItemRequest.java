/*
 * Carries the stubItemRequest root element: a required id, then an optional archiveId.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "id",
    "archiveId"
})
@XmlRootElement(name = "stubItemRequest")
public class StubItemRequest {

    // Required, so the schema expects an id element in every request.
    @XmlElement(required = true)
    protected String id;
    // Optional; a null value here leaves the archiveId element out of the written XML.
    protected String archiveId;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(String value) {
        this.archiveId = value;
    }

}
