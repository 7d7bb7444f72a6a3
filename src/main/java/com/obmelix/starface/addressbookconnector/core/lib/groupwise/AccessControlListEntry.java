package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AccessControlListEntry complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AccessControlListEntry">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.novell.com/2005/01/GroupWise/types}NameAndEmail">
 *       &lt;sequence>
 *         &lt;element name="rights" type="{http://schemas.novell.com/2005/01/GroupWise/types}Rights"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccessControlListEntry", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "rights"
})
@XmlSeeAlso({
    // Registers the FolderACLEntry subclass with the JAXB context, so instances of it can be bound
    // where this type is expected.
    FolderACLEntry.class
})
public class AccessControlListEntry
    extends NameAndEmail
{

    // rights is required and follows the name and email elements inherited from NameAndEmail.
    @XmlElement(required = true)
    protected Rights rights;

    /**
     * Gets the value of the rights property.
     * 
     * @return
     *     possible object is
     *     {@link Rights }
     *     
     */
    public Rights getRights() {
        return rights;
    }

    /**
     * Sets the value of the rights property.
     * 
     * @param value
     *     allowed object is
     *     {@link Rights }
     *     
     */
    public void setRights(Rights value) {
        this.rights = value;
    }

}
