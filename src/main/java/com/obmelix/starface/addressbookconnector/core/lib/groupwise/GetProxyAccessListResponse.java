package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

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
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}accessRights" minOccurs="0"/>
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
@XmlType(name = "", propOrder = {"accessRights", "status"})
@XmlRootElement(name = "getProxyAccessListResponse")
public class GetProxyAccessListResponse
{

    // Optional. This is null when the reply has no accessRights element; handle that before
    // reading rights.
    protected AccessRightList accessRights;
    // Mandatory per the schema, not enforced here. A missing status unmarshals as null when
    // validation is off.
    @XmlElement(required = true)
    protected Status status;

    /**
     * Ruft den Wert der accessRights-Eigenschaft ab.
     *
     * @return possible object is
     * {@link AccessRightList }
     *
     */
    public AccessRightList getAccessRights()
    {
        // Returns the stored object rather than a copy.
        return accessRights;
    }

    /**
     * Legt den Wert der accessRights-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link AccessRightList }
     *
     */
    public void setAccessRights(AccessRightList value)
    {
        // Passing null omits the accessRights element when marshalling.
        this.accessRights = value;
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
