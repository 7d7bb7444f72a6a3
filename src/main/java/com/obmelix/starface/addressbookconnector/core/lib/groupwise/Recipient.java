package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Recipient complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="Recipient">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.novell.com/2005/01/GroupWise/types}NameAndEmail">
 *       &lt;sequence>
 *         &lt;element name="distType" type="{http://schemas.novell.com/2005/01/GroupWise/types}DistributionType" default="TO"/>
 *         &lt;element name="recipType" type="{http://schemas.novell.com/2005/01/GroupWise/types}RecipientType" default="User"/>
 *         &lt;element name="recipientStatus" type="{http://schemas.novell.com/2005/01/GroupWise/types}RecipientStatus" minOccurs="0"/>
 *         &lt;element name="acceptLevel" type="{http://schemas.novell.com/2005/01/GroupWise/types}AcceptLevel" minOccurs="0"/>
 *         &lt;element name="domain" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="postOffice" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="idomain" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Recipient", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
        "distType",
        "recipType",
        "recipientStatus",
        "acceptLevel",
        "domain",
        "postOffice",
        "idomain"
})
public class Recipient
        extends NameAndEmail {

    // These elements come after those inherited from NameAndEmail, in propOrder sequence. distType
    // is a reference type, so a new instance holds null and the element is omitted; the schema
    // default TO is not put into the field.
    @XmlElement(defaultValue = "TO")
    protected DistributionType distType;
    // Like distType, this is null on a new instance and omitted when null. The schema default User
    // is not filled in.
    @XmlElement(defaultValue = "User")
    protected RecipientType recipType;
    // Optional per-recipient tracking, null when the element is absent from the XML.
    protected RecipientStatus recipientStatus;
    protected AcceptLevel acceptLevel;
    // domain, postOffice and idomain are independent optional strings. Each is omitted when null,
    // while an empty string is still written as an empty element.
    protected String domain;
    protected String postOffice;
    protected String idomain;

    /**
     * 配信タイプ。
     * Gets the value of the distType property.
     *
     * @return possible object is
     * {@link DistributionType }
     */
    public DistributionType getDistType() {
        // Returns null, not TO, when the element was absent from the XML.
        return distType;
    }

    /**
     * Sets the value of the distType property.
     *
     * @param value allowed object is
     *              {@link DistributionType }
     */
    public void setDistType(DistributionType value) {
        // Passing null removes the element from the marshalled XML.
        this.distType = value;
    }

    /**
     * 受領者の種類。
     * Gets the value of the recipType property.
     *
     * @return possible object is
     * {@link RecipientType }
     */
    public RecipientType getRecipType() {
        // Returns null, not USER, when the element was absent.
        return recipType;
    }

    /**
     * Sets the value of the recipType property.
     *
     * @param value allowed object is
     *              {@link RecipientType }
     */
    public void setRecipType(RecipientType value) {
        this.recipType = value;
    }

    /**
     * 受領者状態。
     * Gets the value of the recipientStatus property.
     *
     * @return possible object is
     * {@link RecipientStatus }
     */
    public RecipientStatus getRecipientStatus() {
        return recipientStatus;
    }

    /**
     * Sets the value of the recipientStatus property.
     *
     * @param value allowed object is
     *              {@link RecipientStatus }
     */
    public void setRecipientStatus(RecipientStatus value) {
        this.recipientStatus = value;
    }

    /**
     * Gets the value of the acceptLevel property.
     *
     * @return possible object is
     * {@link AcceptLevel }
     */
    public AcceptLevel getAcceptLevel() {
        return acceptLevel;
    }

    /**
     * Sets the value of the acceptLevel property.
     *
     * @param value allowed object is
     *              {@link AcceptLevel }
     */
    public void setAcceptLevel(AcceptLevel value) {
        this.acceptLevel = value;
    }

    /**
     * Gets the value of the domain property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDomain() {
        return domain;
    }

    /**
     * Sets the value of the domain property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDomain(String value) {
        this.domain = value;
    }

    /**
     * Gets the value of the postOffice property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPostOffice() {
        return postOffice;
    }

    /**
     * Sets the value of the postOffice property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPostOffice(String value) {
        this.postOffice = value;
    }

    /**
     * Gets the value of the idomain property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getIdomain() {
        return idomain;
    }

    /**
     * Sets the value of the idomain property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setIdomain(String value) {
        this.idomain = value;
    }

}
