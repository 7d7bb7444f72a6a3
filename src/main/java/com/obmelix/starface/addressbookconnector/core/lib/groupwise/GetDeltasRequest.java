package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB reads and writes these fields, not the accessors. Renaming a field renames its XML element,
 * and propOrder must list every field or JAXB rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "container",
        "view",
        "deltaInfo"
})
@XmlRootElement(name = "getDeltasRequest")
public class GetDeltasRequest {

    // Required only in the schema. A null container is left out of the XML when marshalling, not
    // rejected.
    @XmlElement(required = true)
    protected String container;
    // Optional, and omitted when null.
    protected String view;
    @XmlElement(required = true)
    protected DeltaInfo deltaInfo;

    /**
     * Gets the value of the container property.
     *
     * @return
     *     possible object is
     *     {@link String}
     *
     */
    public String getContainer() {
        return container;
    }

    /**
     * Sets the value of the container property.
     *
     * @param value
     *     allowed object is
     *     {@link String}
     *
     */
    public void setContainer(String value) {
        this.container = value;
    }

    /**
     * Gets the value of the view property.
     *
     * @return
     *     possible object is
     *     {@link String}
     *
     */
    public String getView() {
        return view;
    }

    /**
     * Sets the value of the view property.
     *
     * @param value
     *     allowed object is
     *     {@link String}
     *
     */
    public void setView(String value) {
        this.view = value;
    }

    /**
     * Gets the value of the deltaInfo property.
     *
     */
    public DeltaInfo getDeltaInfo() {
        return deltaInfo;
    }

    /**
     * Sets the value of the deltaInfo property.
     *
     */
    public void setDeltaInfo(DeltaInfo value) {
        this.deltaInfo = value;
    }

}
