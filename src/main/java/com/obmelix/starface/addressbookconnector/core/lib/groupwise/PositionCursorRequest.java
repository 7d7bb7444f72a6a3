package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="container" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="cursor" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="seek" type="{http://schemas.novell.com/2005/01/GroupWise/types}CursorSeek"/>
 *         &lt;element name="offset" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "container",
    "cursor",
    "seek",
    "offset"
})
@XmlRootElement(name = "positionCursorRequest")
public class PositionCursorRequest {

  // container and seek are required. The root element name here carries no explicit namespace,
  // unlike pollRequest.
  @XmlElement(required = true)
  protected String container;
  // cursor is a primitive int, so it is always written. An unset cursor goes out as 0 instead of
  // being left out.
  protected int cursor;
  @XmlElement(required = true)
  protected CursorSeek seek;
  // offset is likewise always sent, so a deliberate 0 and an unset value look the same to the
  // receiver.
  protected int offset;

  /**
   * Gets the value of the container property.
   *
   * @return possible object is {@link String }
   */
  public String getContainer() {
    return container;
  }

  /**
   * Sets the value of the container property.
   *
   * @param value allowed object is {@link String }
   */
  public void setContainer(String value) {
    this.container = value;
  }

  /**
   * Gets the value of the cursor property.
   */
  public int getCursor() {
    return cursor;
  }

  /**
   * Sets the value of the cursor property.
   */
  public void setCursor(int value) {
    this.cursor = value;
  }

  /**
   * Gets the value of the seek property.
   *
   * @return possible object is {@link CursorSeek }
   */
  public CursorSeek getSeek() {
    return seek;
  }

  /**
   * Sets the value of the seek property.
   *
   * @param value allowed object is {@link CursorSeek }
   */
  public void setSeek(CursorSeek value) {
    this.seek = value;
  }

  /**
   * Gets the value of the offset property.
   */
  public int getOffset() {
    return offset;
  }

  /**
   * Sets the value of the offset property.
   */
  public void setOffset(int value) {
    this.offset = value;
  }

}
