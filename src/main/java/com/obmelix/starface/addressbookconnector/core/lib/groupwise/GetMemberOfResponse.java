package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse f√ºr anonymous complex type.
 *
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}group" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}status"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"group", "status"})
@XmlRootElement(name = "getMemberOfResponse")
public class GetMemberOfResponse
{

    // There is no setter; the list is filled through getGroup, and JAXB adds unmarshalled group
    // elements to it the same way. Each entry becomes one group element, written before status.
    protected List<Owner> group;
    // Required only by the schema. A reply without status leaves this null unless validation is
    // switched on.
    @XmlElement(required = true)
    protected Status status;

    /**
     * Gets the value of the group property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the group property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getGroup().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Owner }
     *
     *
     */
    public List<Owner> getGroup()
    {
        // The list is created on first access so getGroup never returns null. A reply with no
        // group elements yields an empty list rather than null.
        if (group == null)
        {
            group = new ArrayList<Owner>();
        }
        // Returns the live list itself, so additions or removals change what is marshalled.
        return this.group;
    }

    /**
     * Ruft den Wert der status-Eigenschaft ab.
     *
     * @return possible object is
     * {@link Status }
     *
     */
    public Status getStatus()
    {
        return status;
    }

    /**
     * Legt den Wert der status-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link Status }
     *
     */
    public void setStatus(Status value)
    {
        this.status = value;
    }

}
