/*
 * JAXB binding for the getFreeBusyRequest root element. It holds a free-busy session id and an
 * optional view, which are written as child elements in that order.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "freeBusySessionId",
        "view"
})
@XmlRootElement(name = "getFreeBusyRequest")
public class GetFreeBusyRequest {

    // Required in the schema mapping. view has no such mark and is left out of the XML when it is
    // null.
    @XmlElement(required = true)
    protected String freeBusySessionId;
    protected String view;

    // JAXB needs this no-argument constructor to create instances while unmarshalling.
    public GetFreeBusyRequest() {
    }

    public String getFreeBusySessionId() {
        return freeBusySessionId;
    }

    public void setFreeBusySessionId(String value) {
        this.freeBusySessionId = value;
    }

    public String getView() {
        return view;
    }

    public void setView(String value) {
        this.view = value;
    }

}
