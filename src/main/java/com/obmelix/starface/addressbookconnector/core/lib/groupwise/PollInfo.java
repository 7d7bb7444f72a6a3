package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for PollInfo complex type.
 *
 * <pre>
 * &lt;complexType name="PollInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="type" type="{http://schemas.novell.com/2005/01/GroupWise/types}PollInfoType" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="sid" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="sequence" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="item" type="{http://schemas.novell.com/2005/01/GroupWise/types}PollItemType" minOccurs="0"/>
 *         &lt;element name="startDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="endDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="source" type="{http://schemas.novell.com/2005/01/GroupWise/types}ItemSource" minOccurs="0"/>
 *         &lt;element name="message" type="{http://schemas.novell.com/2005/01/GroupWise/types}MessageType" minOccurs="0"/>
 *         &lt;element name="status" type="{http://schemas.novell.com/2005/01/GroupWise/types}ItemStatus" minOccurs="0"/>
 *         &lt;element name="referenceCount" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="container" type="{http://schemas.novell.com/2005/01/GroupWise/types}ContainerRef" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="delta" type="{http://schemas.novell.com/2005/01/GroupWise/types}PollField" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PollInfo", propOrder = {
    "type",
    "id",
    "sid",
    "sequence",
    "item",
    "startDate",
    "endDate",
    "source",
    "message",
    "status",
    "referenceCount",
    "container",
    "delta"
})
public class PollInfo {

  // Every field must also appear in propOrder, and output follows that list rather than field
  // order. With field access, a field left out of propOrder makes the JAXB context fail to build.
  // type is an enum written as its string value, and it stays null when the optional element is
  // missing.
  @XmlSchemaType(name = "string")
  protected PollInfoType type;
  protected String id;
  // sid is an xsd unsignedInt, which can hold 0 to 4294967295. It is kept in a Long because an int
  // tops out at 2147483647, so a sid of 3000000000 would overflow an Integer.
  @XmlSchemaType(name = "unsignedInt")
  protected Long sid;
  // This is boxed so that an absent sequence element stays null instead of reading as 0.
  protected Integer sequence;
  @XmlSchemaType(name = "string")
  protected PollItemType item;
  // startDate and endDate keep the parsed dateTime fields, including any timezone, and are null
  // when the element is absent.
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar startDate;
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar endDate;
  @XmlSchemaType(name = "string")
  protected ItemSource source;
  @XmlSchemaType(name = "string")
  protected MessageType message;
  protected ItemStatus status;
  protected Integer referenceCount;
  // Both lists start null and are only created by their getters. Code that reads the fields
  // directly must handle null, but the getters never return null.
  protected List<ContainerRef> container;
  protected List<PollField> delta;

  /**
   * Gets the value of the type property.
   *
   * @return possible object is {@link PollInfoType }
   */
  public PollInfoType getType() {
    return type;
  }

  /**
   * Sets the value of the type property.
   *
   * @param value allowed object is {@link PollInfoType }
   */
  public void setType(PollInfoType value) {
    this.type = value;
  }

  /**
   * Gets the value of the id property.
   *
   * @return possible object is {@link String }
   */
  public String getId() {
    return id;
  }

  /**
   * Sets the value of the id property.
   *
   * @param value allowed object is {@link String }
   */
  public void setId(String value) {
    this.id = value;
  }

  /**
   * Gets the value of the sid property.
   *
   * @return possible object is {@link Long }
   */
  public Long getSid() {
    return sid;
  }

  /**
   * Sets the value of the sid property.
   *
   * @param value allowed object is {@link Long }
   */
  public void setSid(Long value) {
    this.sid = value;
  }

  /**
   * Gets the value of the sequence property.
   *
   * @return possible object is {@link Integer }
   */
  public Integer getSequence() {
    return sequence;
  }

  /**
   * Sets the value of the sequence property.
   *
   * @param value allowed object is {@link Integer }
   */
  public void setSequence(Integer value) {
    this.sequence = value;
  }

  /**
   * Gets the value of the item property.
   *
   * @return possible object is {@link PollItemType }
   */
  public PollItemType getItem() {
    return item;
  }

  /**
   * Sets the value of the item property.
   *
   * @param value allowed object is {@link PollItemType }
   */
  public void setItem(PollItemType value) {
    this.item = value;
  }

  /**
   * Gets the value of the startDate property.
   *
   * @return possible object is {@link XMLGregorianCalendar }
   */
  public XMLGregorianCalendar getStartDate() {
    return startDate;
  }

  /**
   * Sets the value of the startDate property.
   *
   * @param value allowed object is {@link XMLGregorianCalendar }
   */
  public void setStartDate(XMLGregorianCalendar value) {
    this.startDate = value;
  }

  /**
   * Gets the value of the endDate property.
   *
   * @return possible object is {@link XMLGregorianCalendar }
   */
  public XMLGregorianCalendar getEndDate() {
    return endDate;
  }

  /**
   * Sets the value of the endDate property.
   *
   * @param value allowed object is {@link XMLGregorianCalendar }
   */
  public void setEndDate(XMLGregorianCalendar value) {
    this.endDate = value;
  }

  /**
   * Gets the value of the source property.
   *
   * @return possible object is {@link ItemSource }
   */
  public ItemSource getSource() {
    return source;
  }

  /**
   * Sets the value of the source property.
   *
   * @param value allowed object is {@link ItemSource }
   */
  public void setSource(ItemSource value) {
    this.source = value;
  }

  /**
   * Gets the value of the message property.
   *
   * @return possible object is {@link MessageType }
   */
  public MessageType getMessage() {
    return message;
  }

  /**
   * Sets the value of the message property.
   *
   * @param value allowed object is {@link MessageType }
   */
  public void setMessage(MessageType value) {
    this.message = value;
  }

  /**
   * Gets the value of the status property.
   *
   * @return possible object is {@link ItemStatus }
   */
  public ItemStatus getStatus() {
    return status;
  }

  /**
   * Sets the value of the status property.
   *
   * @param value allowed object is {@link ItemStatus }
   */
  public void setStatus(ItemStatus value) {
    this.status = value;
  }

  /**
   * Gets the value of the referenceCount property.
   *
   * @return possible object is {@link Integer }
   */
  public Integer getReferenceCount() {
    return referenceCount;
  }

  /**
   * Sets the value of the referenceCount property.
   *
   * @param value allowed object is {@link Integer }
   */
  public void setReferenceCount(Integer value) {
    this.referenceCount = value;
  }

  /**
   * Gets the value of the container property.
   *
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the container property.
   *
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *     getContainer().add(newItem);
   * </pre>
   *
   * <p>Objects of the following type(s) are allowed in the list
   * {@link ContainerRef }
   */
  public List<ContainerRef> getContainer() {
    // Because the list is created here, a PollInfo read with no container elements still returns
    // an empty, modifiable list. Callers add to this same instance, since there is no setter.
    if (container == null) {
      container = new ArrayList<ContainerRef>();
    }
    return this.container;
  }

  /**
   * Gets the value of the delta property.
   *
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the delta property.
   *
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *     getDelta().add(newItem);
   * </pre>
   *
   * <p>Objects of the following type(s) are allowed in the list
   * {@link PollField }
   */
  public List<PollField> getDelta() {
    // This follows the same rule as container. The getter never returns null, and whatever the
    // returned list holds is what gets marshalled as delta elements.
    if (delta == null) {
      delta = new ArrayList<PollField>();
    }
    return this.delta;
  }

}
