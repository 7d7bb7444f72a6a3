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
 *         &lt;element name="sequence" type="{http://schemas.novell.com/2005/01/GroupWise/methods}sequence" minOccurs="0"/>
 *         &lt;element name="notify" type="{http://schemas.novell.com/2005/01/GroupWise/types}PollNotify" minOccurs="0"/>
 *         &lt;element name="view" type="{http://schemas.novell.com/2005/01/GroupWise/methods}view" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"sequence",
		"notify",
		"view"
		})
@XmlRootElement(name = "pollRequest", namespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
public class PollRequest {

	// The explicit namespace places these child elements in the methods namespace, as the root
	// element is. All three are optional, and null fields are omitted when marshalled, so a bare
	// pollRequest with no children is possible.
	@XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
	protected Integer sequence;
	// The children of notify (ipAddress, port, sequence) take the mapping of PollNotify, not this
	// namespace.
	@XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
	protected PollNotify notify;
	// view is bound as a plain string, and this class applies no further constraint to its
	// content.
	@XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
	protected String view;

	/**
	 * Gets the value of the sequence property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getSequence() {
		return sequence;
	}

	/**
	 * Sets the value of the sequence property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setSequence(Integer value) {
		this.sequence = value;
	}

	/**
	 * Gets the value of the notify property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link PollNotify }
	 *     
	 */
	public PollNotify getNotify() {
		return notify;
	}

	/**
	 * Sets the value of the notify property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link PollNotify }
	 *     
	 */
	public void setNotify(PollNotify value) {
		this.notify = value;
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

}
