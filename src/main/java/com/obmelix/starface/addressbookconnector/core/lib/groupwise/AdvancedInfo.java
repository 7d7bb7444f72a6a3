package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f?r AdvancedInfo-Complex-Type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdvancedInfo", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {"freebusyWebsite",
        "teamingWebsite", "customerId", "governmentId", "organizationalId", "computerNetworkName", "ftpSite", "mileage", "userField1",
        "userField2", "userField3", "userField4", "blackBerryPIN"})
public class AdvancedInfo {

    // All thirteen properties are optional strings, and a null field is left out when marshalling.
    // Element order is fixed by propOrder, not by the order in which setters are called.
    protected String freebusyWebsite;
    protected String teamingWebsite;
    // These identifiers are opaque strings here and no format is checked. An empty string is
    // written as an empty element rather than treated as absent.
    protected String customerId;
    protected String governmentId;
    protected String organizationalId;
    protected String computerNetworkName;
    protected String ftpSite;
    // mileage is carried as a String, so no numeric parsing or range check happens. Callers get
    // the text exactly as sent.
    protected String mileage;
    // userField1 to userField4 are four separate elements. Nothing here groups or indexes them, so
    // each is read and written through its own accessor.
    protected String userField1;
    protected String userField2;
    protected String userField3;
    protected String userField4;
    // The element name starts with a capital B, unlike the field. Without this annotation JAXB
    // would use the field name and would not bind elements named BlackBerryPIN.
    @XmlElement(name = "BlackBerryPIN")
    protected String blackBerryPIN;

    /**
     * Ruft den Wert der freebusyWebsite-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getFreebusyWebsite() {
        return freebusyWebsite;
    }

    /**
     * Legt den Wert der freebusyWebsite-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setFreebusyWebsite(String value) {
        this.freebusyWebsite = value;
    }

    /**
     * Ruft den Wert der teamingWebsite-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getTeamingWebsite() {
        return teamingWebsite;
    }

    /**
     * Legt den Wert der teamingWebsite-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setTeamingWebsite(String value) {
        this.teamingWebsite = value;
    }

    /**
     * Ruft den Wert der customerId-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getCustomerId() {
        return customerId;
    }

    /**
     * Legt den Wert der customerId-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setCustomerId(String value) {
        this.customerId = value;
    }

    /**
     * Ruft den Wert der governmentId-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getGovernmentId() {
        return governmentId;
    }

    /**
     * Legt den Wert der governmentId-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setGovernmentId(String value) {
        this.governmentId = value;
    }

    /**
     * Ruft den Wert der organizationalId-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getOrganizationalId() {
        return organizationalId;
    }

    /**
     * Legt den Wert der organizationalId-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setOrganizationalId(String value) {
        this.organizationalId = value;
    }

    /**
     * Ruft den Wert der computerNetworkName-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getComputerNetworkName() {
        return computerNetworkName;
    }

    /**
     * Legt den Wert der computerNetworkName-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setComputerNetworkName(String value) {
        this.computerNetworkName = value;
    }

    /**
     * Ruft den Wert der ftpSite-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getFtpSite() {
        return ftpSite;
    }

    /**
     * Legt den Wert der ftpSite-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setFtpSite(String value) {
        this.ftpSite = value;
    }

    /**
     * Ruft den Wert der mileage-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getMileage() {
        return mileage;
    }

    /**
     * Legt den Wert der mileage-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setMileage(String value) {
        this.mileage = value;
    }

    /**
     * Ruft den Wert der userField1-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getUserField1() {
        return userField1;
    }

    /**
     * Legt den Wert der userField1-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setUserField1(String value) {
        this.userField1 = value;
    }

    /**
     * Ruft den Wert der userField2-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getUserField2() {
        return userField2;
    }

    /**
     * Legt den Wert der userField2-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setUserField2(String value) {
        this.userField2 = value;
    }

    /**
     * Ruft den Wert der userField3-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getUserField3() {
        return userField3;
    }

    /**
     * Legt den Wert der userField3-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setUserField3(String value) {
        this.userField3 = value;
    }

    /**
     * Ruft den Wert der userField4-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getUserField4() {
        return userField4;
    }

    /**
     * Legt den Wert der userField4-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setUserField4(String value) {
        this.userField4 = value;
    }

    /**
     * Ruft den Wert der blackBerryPIN-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     *
     */
    public String getBlackBerryPIN() {
        return blackBerryPIN;
    }

    /**
     * Legt den Wert der blackBerryPIN-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     *
     */
    public void setBlackBerryPIN(String value) {
        this.blackBerryPIN = value;
    }

}
