package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f?r AddressBookItem-Complex-Type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddressBookItem",
        namespace = "http://schemas.novell.com/2005/01/GroupWise/types",
        propOrder = {"uuid", "comment", "sync", "domain", "postOffice",
                "distinguishedName", "userid", "pabGuid", "visibility"})
@XmlSeeAlso({Nickname.class, Resource.class, Group.class, Organization.class,
        Contact.class})
public class AddressBookItem extends ContainerItem {

    // These elements come after those inherited from ContainerItem, in propOrder sequence. The
    // XmlSeeAlso subtypes are registered whenever this class is, so instances of them can be bound
    // through this base type.
    protected String uuid;
    protected String comment;
    protected DeltaSyncType sync;
    protected String domain;
    protected String postOffice;
    protected String distinguishedName;
    protected String userid;
    // The element is named PABGuid while the field is pabGuid. This annotation keeps the wire
    // name, and propOrder lists the Java field name, not the element name.
    @XmlElement(name = "PABGuid")
    protected String pabGuid;
    protected Visibility visibility;
    // external is an XML attribute, not an element, which is why it is absent from propOrder.
    // Listing it there would make building the JAXB context fail. A null value omits the
    // attribute.
    @XmlAttribute(name = "external")
    protected Boolean external;

    /**
     * Ruft den Wert der uuid-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * Legt den Wert der uuid-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setUuid(String value) {
        this.uuid = value;
    }

    /**
     * Ruft den Wert der comment-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getComment() {
        return comment;
    }

    /**
     * Legt den Wert der comment-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setComment(String value) {
        this.comment = value;
    }

    /**
     * Ruft den Wert der sync-Eigenschaft ab.
     * 
     * @return possible object is {@link DeltaSyncType }
     *
     */
    public DeltaSyncType getSync() {
        return sync;
    }

    /**
     * Legt den Wert der sync-Eigenschaft fest.
     * 
     * @param value allowed object is {@link DeltaSyncType }
     *
     */
    public void setSync(DeltaSyncType value) {
        this.sync = value;
    }

    /**
     * Ruft den Wert der domain-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getDomain() {
        return domain;
    }

    /**
     * Legt den Wert der domain-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setDomain(String value) {
        this.domain = value;
    }

    /**
     * Ruft den Wert der postOffice-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getPostOffice() {
        return postOffice;
    }

    /**
     * Legt den Wert der postOffice-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setPostOffice(String value) {
        this.postOffice = value;
    }

    /**
     * Ruft den Wert der distinguishedName-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getDistinguishedName() {
        return distinguishedName;
    }

    /**
     * Legt den Wert der distinguishedName-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setDistinguishedName(String value) {
        this.distinguishedName = value;
    }

    /**
     * Ruft den Wert der userid-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getUserid() {
        return userid;
    }

    /**
     * Legt den Wert der userid-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setUserid(String value) {
        this.userid = value;
    }

    /**
     * Ruft den Wert der pabGuid-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getPABGuid() {
        // The accessor pair is named getPABGuid and setPABGuid after the element name, not
        // getPabGuid.
        return pabGuid;
    }

    /**
     * Legt den Wert der pabGuid-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setPABGuid(String value) {
        this.pabGuid = value;
    }

    /**
     * Ruft den Wert der visibility-Eigenschaft ab.
     * 
     * @return possible object is {@link Visibility }
     *
     */
    public Visibility getVisibility() {
        return visibility;
    }

    /**
     * Legt den Wert der visibility-Eigenschaft fest.
     * 
     * @param value allowed object is {@link Visibility }
     *
     */
    public void setVisibility(Visibility value) {
        this.visibility = value;
    }

    /**
     * Ruft den Wert der external-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isExternal() {
        return external;
    }

    /**
     * Legt den Wert der external-Eigenschaft fest.
     * 
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setExternal(Boolean value) {
        this.external = value;
    }

}
