package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 *                 Signatures informations.
 *             
 * 
 * <p>Java-Klasse f√ºr Signatures complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="Signatures">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="signature" type="{http://schemas.novell.com/2005/01/GroupWise/types}Signature" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="setting" type="{http://schemas.novell.com/2005/01/GroupWise/types}SignatureSettings" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Signatures", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "signature",
    "setting"
})
public class Signatures {

    // signature repeats while setting occurs at most once. That is why one is a list with no
    // setter and the other is a plain field.
    protected List<Signature> signature;
    protected SignatureSettings setting;

    /**
     * Gets the value of the signature property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the signature property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSignature().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Signature }
     * 
     * 
     */
    public List<Signature> getSignature() {
        // Created on the first call, so this never returns null. An empty list writes no signature
        // elements.
        if (signature == null) {
            signature = new ArrayList<Signature>();
        }
        return this.signature;
    }

    /**
     * Ruft den Wert der setting-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SignatureSettings }
     *     
     */
    public SignatureSettings getSetting() {
        // Returns null when the setting element was absent.
        return setting;
    }

    /**
     * Legt den Wert der setting-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SignatureSettings }
     *     
     */
    public void setSetting(SignatureSettings value) {
        this.setting = value;
    }

}
