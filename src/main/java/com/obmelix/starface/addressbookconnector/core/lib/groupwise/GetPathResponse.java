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
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}part" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "", propOrder = {"part", "status"})
@XmlRootElement(name = "getPathResponse", namespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
public class GetPathResponse
{

    // part and status name the methods namespace explicitly, like the root element. Each list
    // entry is written as one part element, in list order and before status.
    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    protected List<MessagePart> part;
    // Required in the schema only. Without validation, a missing status leaves this null.
    @XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/methods", required = true)
    protected Status status;

    /**
     * Gets the value of the part property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the part property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getPart().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MessagePart }
     *
     *
     */
    public List<MessagePart> getPart()
    {
        // The list is created on first access, so getPart never returns null. A reply with no part
        // elements gives an empty list.
        if (part == null)
        {
            part = new ArrayList<MessagePart>();
        }
        // Returns the live list: changes to it are what gets marshalled, and there is no setter to
        // replace it.
        return this.part;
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
