package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PollItemType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="PollItemType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Contact"/>
 *     &lt;enumeration value="Folder"/>
 *     &lt;enumeration value="Item"/>
 *     &lt;enumeration value="Group"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "PollItemType")
@XmlEnum
public enum PollItemType {

  /**
   * The literals here are capitalised as in the schema, so "contact" would not map to CONTACT.
   */
  @XmlEnumValue("Contact")
  CONTACT("Contact"),
  @XmlEnumValue("Folder")
  FOLDER("Folder"),
  @XmlEnumValue("Item")
  ITEM("Item"),
  @XmlEnumValue("Group")
  GROUP("Group");
  private final String value;

  PollItemType(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * This scans the four constants in order. No match, null included, throws
   * IllegalArgumentException with the rejected value.
   */
  public static PollItemType fromValue(String v) {
    for (PollItemType c : PollItemType.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }

}
