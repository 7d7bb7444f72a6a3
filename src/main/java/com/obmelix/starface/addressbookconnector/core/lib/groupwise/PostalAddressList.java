package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PostalAddressList complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="PostalAddressList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="address" type="{http://schemas.novell.com/2005/01/GroupWise/types}PostalAddress" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="mailingAddress" type="{http://schemas.novell.com/2005/01/GroupWise/types}PostalAddressType" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PostalAddressList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "address"
})
public class PostalAddressList {

  // Address entries come from child elements, while mailingAddress comes from an XML attribute on
  // this list element.
  protected List<PostalAddress> address;
  // mailingAddress is an attribute, so propOrder lists only address: attributes have no element
  // order. It is null, and left off, unless set.
  @XmlAttribute(name = "mailingAddress")
  protected PostalAddressType mailingAddress;

  /**
   * Gets the value of the address property.
   *
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the address property.
   *
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *     getAddress().add(newItem);
   * </pre>
   *
   * <p>Objects of the following type(s) are allowed in the list
   * {@link PostalAddress }
   */
  public List<PostalAddress> getAddress() {
    // getAddress never returns null. Addresses added to the returned list are marshalled as
    // address elements in list order.
    if (address == null) {
      address = new ArrayList<PostalAddress>();
    }
    return this.address;
  }

  /**
   * Gets the value of the mailingAddress property.
   *
   * @return possible object is {@link PostalAddressType }
   */
  public PostalAddressType getMailingAddress() {
    return mailingAddress;
  }

  /**
   * Sets the value of the mailingAddress property.
   *
   * @param value allowed object is {@link PostalAddressType }
   */
  public void setMailingAddress(PostalAddressType value) {
    this.mailingAddress = value;
  }

}
