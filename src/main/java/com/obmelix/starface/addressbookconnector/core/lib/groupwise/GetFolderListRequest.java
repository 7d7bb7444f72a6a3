package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * recurse, imap and nntp are primitive booleans and never null, so all three are always written,
 * as false unless set.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "parent",
        "view",
        "recurse",
        "imap",
        "nntp"
})
@XmlRootElement(name = "getFolderListRequest")
public class GetFolderListRequest {

    // Required in the schema, yet a null parent is omitted when marshalling rather than rejected.
    @XmlElement(required = true)
    protected String parent;
    protected String view;
    // Unlike imap and nntp it has no defaultValue, but a new instance still sends false.
    protected boolean recurse;
    // "0" is the xsd:boolean lexical form of false. It is used only when the element is present
    // but empty on unmarshal.
    @XmlElement(defaultValue = "0")
    protected boolean imap;
    @XmlElement(defaultValue = "0")
    protected boolean nntp;

    /**
     * Gets the value of the parent property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getParent() {
        return parent;
    }

    /**
     * Sets the value of the parent property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setParent(String value) {
        this.parent = value;
    }

    /**
     * Gets the value of the view property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getView() {
        return view;
    }

    /**
     * Sets the value of the view property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setView(String value) {
        this.view = value;
    }

    /**
     * Gets the value of the recurse property.
     *
     */
    public boolean isRecurse() {
        return recurse;
    }

    /**
     * Sets the value of the recurse property.
     *
     */
    public void setRecurse(boolean value) {
        this.recurse = value;
    }

    /**
     * Gets the value of the imap property.
     *
     */
    public boolean isImap() {
        return imap;
    }

    /**
     * Sets the value of the imap property.
     *
     */
    public void setImap(boolean value) {
        this.imap = value;
    }

    /**
     * Gets the value of the nntp property.
     *
     */
    public boolean isNntp() {
        return nntp;
    }

    /**
     * Sets the value of the nntp property.
     *
     */
    public void setNntp(boolean value) {
        this.nntp = value;
    }

}
