package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PostalAddressType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="PostalAddressType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Home"/>
 *     &lt;enumeration value="Office"/>
 *     &lt;enumeration value="Other"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "PostalAddressType", namespace = "http://schemas.novell.com/2005/01/GroupWise/types")
@XmlEnum
public enum PostalAddressType {

  /**
   * The literals are capitalised as in the schema, for example "Home". These are the values used
   * for the mailingAddress attribute.
   */
  @XmlEnumValue("Home")
  HOME("Home"),
  @XmlEnumValue("Office")
  OFFICE("Office"),
  @XmlEnumValue("Other")
  OTHER("Other");
  private final String value;

  PostalAddressType(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * No match, null included, throws IllegalArgumentException carrying the rejected value.
   */
  public static PostalAddressType fromValue(String v) {
    for (PostalAddressType c : PostalAddressType.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }

}
