package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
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
 *         &lt;element name="items" type="{http://schemas.novell.com/2005/01/GroupWise/types}ItemRefList"/>
 *         &lt;element name="recurrenceAllInstances" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="force" type="{http://www.w3.org/2001/XMLSchema}boolean" default="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "items",
    "recurrenceAllInstances",
    "force"
})
@XmlRootElement(name = "purgeRequest")
public class PurgeRequest {

  // items is required. recurrenceAllInstances is an unsignedInt held in a Long, so values up to
  // 4294967295 fit, and it is null when omitted.
  @XmlElement(required = true)
  protected ItemRefList items;
  @XmlSchemaType(name = "unsignedInt")
  protected Long recurrenceAllInstances;
  // force is a primitive boolean, so it defaults to false, which matches the schema default of 0.
  // It is always written out, so false and unset cannot be told apart.
  @XmlElement(defaultValue = "0")
  protected boolean force;

  /**
   * Gets the value of the items property.
   *
   * @return possible object is {@link ItemRefList }
   */
  public ItemRefList getItems() {
    return items;
  }

  /**
   * Sets the value of the items property.
   *
   * @param value allowed object is {@link ItemRefList }
   */
  public void setItems(ItemRefList value) {
    this.items = value;
  }

  /**
   * Gets the value of the recurrenceAllInstances property.
   *
   * @return possible object is {@link Long }
   */
  public Long getRecurrenceAllInstances() {
    return recurrenceAllInstances;
  }

  /**
   * Sets the value of the recurrenceAllInstances property.
   *
   * @param value allowed object is {@link Long }
   */
  public void setRecurrenceAllInstances(Long value) {
    this.recurrenceAllInstances = value;
  }

  /**
   * Gets the value of the force property.
   */
  public boolean isForce() {
    return force;
  }

  /**
   * Sets the value of the force property.
   */
  public void setForce(boolean value) {
    this.force = value;
  }

}
