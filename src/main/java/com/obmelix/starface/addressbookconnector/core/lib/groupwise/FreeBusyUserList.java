package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 			Typically users will be local GroupWise users. Where external GroupWise is
 * 			enabled, this list may be populated by external GroupWise users, provided that
 * 			the external flag is set as additional parameter. Furthermore free busy requests
 * 			for external recipients with internet based addresses will be supported, provided
 * 			that external GroupWise is enabled, the external flag is set and the address type
 * 			is InternetRecipientType. Note that in this case no free busy may be returned at
 * 			all or the result status may be NotificationLevel (FormatNoAd, InfoNoRightToDetails,
 * 			InfoNoRightToDetailsAndSubject).
 * 		
 * 
 * <p>Java class for FreeBusyUserList complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FreeBusyUserList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="user" type="{http://schemas.novell.com/2005/01/GroupWise/types}NameAndEmail" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="external" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="externalGroupWise" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FreeBusyUserList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "user"
})
public class FreeBusyUserList {

    // The schema gives no minOccurs here, so at least one user is expected, but this list may
    // still be empty. An empty or never-fetched list writes no user elements at all.
    protected List<NameAndEmail> user;
    // Boolean rather than boolean. Null leaves the attribute out entirely, which is not the same
    // as writing external="false".
    @XmlAttribute(name = "external")
    protected Boolean external;
    // Same three states as external: null omits the attribute, and TRUE or FALSE writes it.
    @XmlAttribute(name = "externalGroupWise")
    protected Boolean externalGroupWise;

    /**
     * Gets the value of the user property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the user property.
     * 
     * 
     */
    public List<NameAndEmail> getUser() {
        // Never returns null after this check. Callers fill the list in place because there is no
        // setter.
        if (user == null) {
            user = new ArrayList<NameAndEmail>();
        }
        return this.user;
    }

    /**
     * Gets the value of the external property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isExternal() {
        // Returns null when the attribute was absent. Unboxing the result straight into a boolean
        // throws NullPointerException, so Boolean.TRUE.equals(isExternal()) treats absent as
        // false.
        return external;
    }

    /**
     * Sets the value of the external property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setExternal(Boolean value) {
        this.external = value;
    }

    /**
     * Gets the value of the externalGroupWise property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isExternalGroupWise() {
        return externalGroupWise;
    }

    /**
     * Sets the value of the externalGroupWise property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setExternalGroupWise(Boolean value) {
        this.externalGroupWise = value;
    }

}
