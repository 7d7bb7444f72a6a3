package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for QueryTarget complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="QueryTarget">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}source"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}info"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}container" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryTarget", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
        "source",
        "info",
        "container"
})
public class QueryTarget {

    // source and info are required by the schema, but nothing here checks it. A null value is
    // simply omitted, which produces XML that does not match the schema.
    @XmlElement(required = true)
    protected SourceType source;
    @XmlElement(required = true)
    protected UserInfo info;
    // Zero or more container strings, written after info. There is no setter, so callers fill the
    // list returned by getContainer().
    protected List<String> container;

    /**
     * 検索ターゲットの種類。
     * Gets the value of the source property.
     *
     * @return possible object is
     * {@link SourceType }
     */
    public SourceType getSource() {
        return source;
    }

    /**
     * Sets the value of the source property.
     *
     * @param value allowed object is
     *              {@link SourceType }
     */
    public void setSource(SourceType value) {
        this.source = value;
    }

    /**
     * Gets the value of the info property.
     *
     * @return possible object is
     * {@link UserInfo }
     */
    public UserInfo getInfo() {
        return info;
    }

    /**
     * Sets the value of the info property.
     *
     * @param value allowed object is
     *              {@link UserInfo }
     */
    public void setInfo(UserInfo value) {
        this.info = value;
    }

    /**
     * Gets the value of the container property.
     *
     *
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the container property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContainer().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getContainer() {
        // Created on first access so callers never get null. An untouched or empty list marshals
        // as no container elements at all.
        if (container == null) {
            container = new ArrayList<String>();
        }
        return this.container;
    }

}
