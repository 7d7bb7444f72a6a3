/*
 * Describes the streamedSearchRequest root element, carrying a container, view, filter, count and
 * lastHitId that JAXB writes in that order. The same lastHitId element also appears in
 * StreamedSearchResponse.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "container",
    "view",
    "filter",
    "count",
    "lastHitId"
})
@XmlRootElement(name = "streamedSearchRequest")
public class StreamedSearchRequest {

    protected String container;
    protected String view;
    protected Filter filter;
    // The default of -1 applies only in the schema; a newly built Java object starts at 0. Callers
    // who want -1 must call setCount(-1), and as a primitive the count is always written.
    @XmlElement(defaultValue = "-1")
    protected int count;
    protected String lastHitId;

    public String getContainer() {
        return container;
    }

    public void setContainer(String value) {
        this.container = value;
    }

    public String getView() {
        return view;
    }

    public void setView(String value) {
        this.view = value;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter value) {
        this.filter = value;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        this.count = value;
    }

    public String getLastHitId() {
        return lastHitId;
    }

    public void setLastHitId(String value) {
        this.lastHitId = value;
    }

}
