/*
 * Request body for forwarding an item: the required id names it, view is optional text, and embed
 * is a flag, all written in that order under the root element forwardRequest.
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
    "view",
    "embed"
})
@XmlRootElement(name = "forwardRequest")
public class ForwardRequest {

    @XmlElement(required = true)
    protected String id;
    protected String view;
    // A primitive boolean, so it is false unless set; the schema default of "0" agrees with that,
    // and it is always written since it can never be null.
    @XmlElement(defaultValue = "0")
    protected boolean embed;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getView() {
        return view;
    }

    public void setView(String value) {
        this.view = value;
    }

    public boolean isEmbed() {
        return embed;
    }

    public void setEmbed(boolean value) {
        this.embed = value;
    }

}
