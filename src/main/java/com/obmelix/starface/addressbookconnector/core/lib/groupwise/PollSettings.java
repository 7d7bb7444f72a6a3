package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PollSettings complex type.
 *
 * <pre>
 * &lt;complexType name="PollSettings">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="pollAtStartup" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="pollMarkedAccounts" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="pollInterval" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PollSettings", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "pollAtStartup",
    "pollMarkedAccounts",
    "pollInterval"
})
public class PollSettings {

  // All three settings are boxed so that an omitted element stays null, which is distinct from
  // false or 0.
  protected Boolean pollAtStartup;
  protected Boolean pollMarkedAccounts;
  protected Integer pollInterval;

  /**
   * Gets the value of the pollAtStartup property.
   *
   * @return possible object is {@link Boolean }
   */
  public Boolean isPollAtStartup() {
    // This keeps the "is" prefix even though it returns Boolean. Unboxing a null result into a
    // boolean throws NullPointerException.
    return pollAtStartup;
  }

  /**
   * Sets the value of the pollAtStartup property.
   *
   * @param value allowed object is {@link Boolean }
   */
  public void setPollAtStartup(Boolean value) {
    this.pollAtStartup = value;
  }

  /**
   * Gets the value of the pollMarkedAccounts property.
   *
   * @return possible object is {@link Boolean }
   */
  public Boolean isPollMarkedAccounts() {
    return pollMarkedAccounts;
  }

  /**
   * Sets the value of the pollMarkedAccounts property.
   *
   * @param value allowed object is {@link Boolean }
   */
  public void setPollMarkedAccounts(Boolean value) {
    this.pollMarkedAccounts = value;
  }

  /**
   * Gets the value of the pollInterval property.
   *
   * @return possible object is {@link Integer }
   */
  public Integer getPollInterval() {
    // This may be null when the element was omitted. Assigning it straight to an int throws
    // NullPointerException.
    return pollInterval;
  }

  /**
   * Sets the value of the pollInterval property.
   *
   * @param value allowed object is {@link Integer }
   */
  public void setPollInterval(Integer value) {
    this.pollInterval = value;
  }

}
