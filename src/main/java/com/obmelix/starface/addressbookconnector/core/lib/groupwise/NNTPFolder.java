package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für NNTPFolder complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="NNTPFolder">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.novell.com/2005/01/GroupWise/types}Folder">
 *       &lt;sequence>
 *         &lt;element name="folderType" type="{http://schemas.novell.com/2005/01/GroupWise/types}FolderType" minOccurs="0"/>
 *         &lt;element name="account" type="{http://schemas.novell.com/2005/01/GroupWise/types}NNTP" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NNTPFolder", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "folderType",
    "account"
})
public class NNTPFolder
    extends Folder
{

    // These two elements are written after those inherited from Folder. Both are optional and
    // omitted from the XML when null.
    protected FolderType folderType;
    // Holds a full NNTP account nested inside the folder element, including the Account elements
    // NNTP inherits.
    protected NNTP account;

    /**
     * Ruft den Wert der folderType-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link FolderType }
     *     
     */
    public FolderType getFolderType() {
        return folderType;
    }

    /**
     * Legt den Wert der folderType-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link FolderType }
     *     
     */
    public void setFolderType(FolderType value) {
        this.folderType = value;
    }

    /**
     * Ruft den Wert der account-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link NNTP }
     *     
     */
    public NNTP getAccount() {
        return account;
    }

    /**
     * Legt den Wert der account-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link NNTP }
     *     
     */
    public void setAccount(NNTP value) {
        this.account = value;
    }

}
