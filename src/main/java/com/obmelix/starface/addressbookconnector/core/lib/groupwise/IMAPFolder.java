package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IMAPFolder complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="IMAPFolder">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.novell.com/2005/01/GroupWise/types}Folder">
 *       &lt;sequence>
 *         &lt;element name="folderType" type="{http://schemas.novell.com/2005/01/GroupWise/types}FolderType" minOccurs="0"/>
 *         &lt;element name="account" type="{http://schemas.novell.com/2005/01/GroupWise/types}IMAP" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IMAPFolder", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "folderType",
    "account"
})
public class IMAPFolder
    extends Folder
{

    // Follows the inherited Folder elements in the order folderType, account. Both are optional
    // and omitted while null.
    protected FolderType folderType;
    // Holds the full IMAP account, including its inbound and outbound servers, nested inside the
    // folder.
    protected IMAP account;

    /**
     * Gets the value of the folderType property.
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
     * Sets the value of the folderType property.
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
     * Gets the value of the account property.
     * 
     * @return
     *     possible object is
     *     {@link IMAP }
     *     
     */
    public IMAP getAccount() {
        return account;
    }

    /**
     * Sets the value of the account property.
     * 
     * @param value
     *     allowed object is
     *     {@link IMAP }
     *     
     */
    public void setAccount(IMAP value) {
        this.account = value;
    }

}
