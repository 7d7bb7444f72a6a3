package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FreeBusyInfoList complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FreeBusyInfoList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="user" type="{http://schemas.novell.com/2005/01/GroupWise/types}FreeBusyInfo" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FreeBusyInfoList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "user"
})
public class FreeBusyInfoList {

    // Null until getUser runs. An untouched list and an empty list both marshal to no user
    // elements.
    protected List<FreeBusyInfo> user;

    /**
     * This only includes responses from users.
     * 			
     * 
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
    public List<FreeBusyInfo> getUser() {
        // Lazy creation guarantees a non-null result. Because there is no setter, entries are
        // added or removed only through this list.
        if (user == null) {
            user = new ArrayList<FreeBusyInfo>();
        }
        return this.user;
    }

}
