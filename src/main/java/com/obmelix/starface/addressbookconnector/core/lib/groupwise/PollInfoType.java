package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PollInfoType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="PollInfoType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="add"/>
 *     &lt;enumeration value="preModify"/>
 *     &lt;enumeration value="postModify"/>
 *     &lt;enumeration value="purge"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "PollInfoType")
@XmlEnum
public enum PollInfoType {

  /**
   * Each XmlEnumValue must match the schema literal exactly, including case such as "preModify".
   * The constant name matters only on the Java side.
   */
  @XmlEnumValue("add")
  ADD("add"),
  @XmlEnumValue("preModify")
  PRE_MODIFY("preModify"),
  @XmlEnumValue("postModify")
  POST_MODIFY("postModify"),
  @XmlEnumValue("purge")
  PURGE("purge");
  private final String value;

  PollInfoType(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Matching is exact and case sensitive. Any other string, null included, ends in an
   * IllegalArgumentException that carries the input.
   */
  public static PollInfoType fromValue(String v) {
    for (PollInfoType c : PollInfoType.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }

}
