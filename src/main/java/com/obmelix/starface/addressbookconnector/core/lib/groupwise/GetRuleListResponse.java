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
 *         &lt;element ref="{http://schemas.novell.com/2005/01/GroupWise/methods}rules" minOccurs="0"/>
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
@XmlType(name = "", propOrder = {"rules", "status"})
@XmlRootElement(name = "getRuleListResponse")
public class GetRuleListResponse
{

    // Optional. This is null when the reply has no rules element, which is different from an empty
    // rule list.
    protected RuleList rules;
    // Required only by the schema. A reply without status unmarshals with this field null unless
    // validation is on.
    @XmlElement(required = true)
    protected Status status;

    /**
     * Ruft den Wert der rules-Eigenschaft ab.
     *
     * @return possible object is
     * {@link RuleList }
     *
     */
    public RuleList getRules()
    {
        // Returns the stored object itself, so changes affect this response.
        return rules;
    }

    /**
     * Legt den Wert der rules-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link RuleList }
     *
     */
    public void setRules(RuleList value)
    {
        // Null omits the rules element on marshalling.
        this.rules = value;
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
