package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Query complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="Query">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}target" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/types}filter" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Query", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
        "target",
        "filter"
})
public class Query {
    // Both elements are optional, so either field may stay null, and a null field is left out of
    // the XML. With field access JAXB reads and writes these fields directly, so any logic added
    // to the accessors is skipped during marshalling.
    protected QueryTargetList target;
    // Written after target, in propOrder sequence. Renaming a field means updating propOrder too.
    protected Filter filter;

    /**
     * Gets the value of the target property.
     *
     * @return possible object is
     * {@link QueryTargetList }
     */
    public QueryTargetList getTarget() {
        return target;
    }

    /**
     * Sets the value of the target property.
     *
     * @param value allowed object is
     *              {@link QueryTargetList }
     */
    public void setTarget(QueryTargetList value) {
        this.target = value;
    }

    /**
     * クエリのフィルター式
     * Gets the value of the filter property.
     *
     * @return possible object is
     * {@link Filter }
     */
    public Filter getFilter() {
        return filter;
    }

    /**
     * Sets the value of the filter property.
     *
     * @param value allowed object is
     *              {@link Filter }
     */
    public void setFilter(Filter value) {
        this.filter = value;
    }

}
