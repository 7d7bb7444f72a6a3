package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für Contact complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Contact", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "fullName",
    "emailList",
    "imList",
    "phoneList",
    "addressList",
    "officeInfo",
    "personalInfo",
    "referenceInfo",
    "advancedInfo",
    "contactNotes",
    "vcard"
})
public class Contact
    extends AddressBookItem
{

    // Every contact field is optional and null when absent. Each field must also appear in
    // propOrder, or building the JAXB context fails. The propOrder sequence is the order in which
    // the elements are written.
    protected FullName fullName;
    // The list wrappers here are plain objects, not lazy lists, so this getter can return null.
    protected EmailAddressList emailList;
    protected ImAddressList imList;
    protected PhoneList phoneList;
    protected PostalAddressList addressList;
    protected OfficeInfo officeInfo;
    protected PersonalInfo personalInfo;
    protected ReferenceInfo referenceInfo;
    protected AdvancedInfo advancedInfo;
    protected ContactNotes contactNotes;
    // The vcard is an attachment reference and comes last in the element order.
    protected AttachmentItemInfo vcard;

    /**
     * Ruft den Wert der fullName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link FullName }
     *     
     */
    public FullName getFullName() {
        // Null when the contact has no fullName element.
        return fullName;
    }

    /**
     * Legt den Wert der fullName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link FullName }
     *     
     */
    public void setFullName(FullName value) {
        this.fullName = value;
    }

    /**
     * Ruft den Wert der emailList-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link EmailAddressList }
     *     
     */
    public EmailAddressList getEmailList() {
        // Null, not an empty list object, when the contact has no emails.
        return emailList;
    }

    /**
     * Legt den Wert der emailList-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link EmailAddressList }
     *     
     */
    public void setEmailList(EmailAddressList value) {
        this.emailList = value;
    }

    /**
     * Ruft den Wert der imList-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ImAddressList }
     *     
     */
    public ImAddressList getImList() {
        // Null when no IM addresses were sent.
        return imList;
    }

    /**
     * Legt den Wert der imList-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ImAddressList }
     *     
     */
    public void setImList(ImAddressList value) {
        this.imList = value;
    }

    /**
     * Ruft den Wert der phoneList-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link PhoneList }
     *     
     */
    public PhoneList getPhoneList() {
        // Null when the contact has no phone list, so guard before reading numbers from it.
        return phoneList;
    }

    /**
     * Legt den Wert der phoneList-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link PhoneList }
     *     
     */
    public void setPhoneList(PhoneList value) {
        this.phoneList = value;
    }

    /**
     * Ruft den Wert der addressList-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link PostalAddressList }
     *     
     */
    public PostalAddressList getAddressList() {
        // Null when the contact has no postal addresses.
        return addressList;
    }

    /**
     * Legt den Wert der addressList-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link PostalAddressList }
     *     
     */
    public void setAddressList(PostalAddressList value) {
        this.addressList = value;
    }

    /**
     * Ruft den Wert der officeInfo-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link OfficeInfo }
     *     
     */
    public OfficeInfo getOfficeInfo() {
        // Null when no office info was present.
        return officeInfo;
    }

    /**
     * Legt den Wert der officeInfo-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link OfficeInfo }
     *     
     */
    public void setOfficeInfo(OfficeInfo value) {
        this.officeInfo = value;
    }

    /**
     * Ruft den Wert der personalInfo-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link PersonalInfo }
     *     
     */
    public PersonalInfo getPersonalInfo() {
        // Null when no personal info was present.
        return personalInfo;
    }

    /**
     * Legt den Wert der personalInfo-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link PersonalInfo }
     *     
     */
    public void setPersonalInfo(PersonalInfo value) {
        this.personalInfo = value;
    }

    /**
     * Ruft den Wert der referenceInfo-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ReferenceInfo }
     *     
     */
    public ReferenceInfo getReferenceInfo() {
        // Null when no reference info was present.
        return referenceInfo;
    }

    /**
     * Legt den Wert der referenceInfo-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ReferenceInfo }
     *     
     */
    public void setReferenceInfo(ReferenceInfo value) {
        this.referenceInfo = value;
    }

    /**
     * Ruft den Wert der advancedInfo-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link AdvancedInfo }
     *     
     */
    public AdvancedInfo getAdvancedInfo() {
        // Null when no advanced info was present.
        return advancedInfo;
    }

    /**
     * Legt den Wert der advancedInfo-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link AdvancedInfo }
     *     
     */
    public void setAdvancedInfo(AdvancedInfo value) {
        this.advancedInfo = value;
    }

    /**
     * Ruft den Wert der contactNotes-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ContactNotes }
     *     
     */
    public ContactNotes getContactNotes() {
        // Null when the contact has no notes wrapper.
        return contactNotes;
    }

    /**
     * Legt den Wert der contactNotes-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ContactNotes }
     *     
     */
    public void setContactNotes(ContactNotes value) {
        this.contactNotes = value;
    }

    /**
     * Ruft den Wert der vcard-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link AttachmentItemInfo }
     *     
     */
    public AttachmentItemInfo getVcard() {
        // Null when no vcard attachment is attached.
        return vcard;
    }

    /**
     * Legt den Wert der vcard-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link AttachmentItemInfo }
     *     
     */
    public void setVcard(AttachmentItemInfo value) {
        // Setting null drops the vcard element on marshal.
        this.vcard = value;
    }

}
