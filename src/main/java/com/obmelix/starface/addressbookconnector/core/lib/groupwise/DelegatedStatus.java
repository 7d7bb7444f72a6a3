package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DelegatedStatus complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="DelegatedStatus">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.novell.com/2005/01/GroupWise/types}CommentStatus">
 *       &lt;attGroup ref="{http://schemas.novell.com/2005/01/GroupWise/types}AttrDelegatedStatus"/>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DelegatedStatus", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
public class DelegatedStatus
        extends CommentStatus {

    /**
     * Adds one userid attribute to the CommentStatus content. It is optional: null leaves the
     * attribute out of the output, and an element without it unmarshals with userid null.
     */
    @XmlAttribute(name = "userid")
    protected String userid;

    /**
     * Gets the value of the userid property.
     *
     * @return possible object is {@link String }
     */
    public String getUserid() {
        return userid;
    }

    /**
     * Sets the value of the userid property.
     *
     * @param value allowed object is {@link String }
     */
    public void setUserid(String value) {
        this.userid = value;
    }

}
