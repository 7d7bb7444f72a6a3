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
 *         &lt;element name="list" type="{http://schemas.novell.com/2005/01/GroupWise/types}PollInfoList" minOccurs="0"/>
 *         &lt;element name="status" type="{http://schemas.novell.com/2005/01/GroupWise/types}Status"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"sequence",
		"list",
		"status"
		})
@XmlRootElement(name = "pollResponse", namespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
public class PollResponse {

	// sequence and list are both optional and may be null after unmarshalling, so check them
	// before use.
	@XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
	protected Integer sequence;
	// When list is present but holds no info elements, getList().getInfo() gives an empty list
	// rather than null.
	@XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
	protected PollInfoList list;
	// status is the only required element here. A response that lacks it still unmarshals, with
	// status left null, because required elements are not checked by default.
	@XmlElement(namespace = "http://schemas.novell.com/2005/01/GroupWise/methods", required = true)
	protected Status status;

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
	 * Gets the value of the list property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link PollInfoList }
	 *     
	 */
	public PollInfoList getList() {
		return list;
	}

	/**
	 * Sets the value of the list property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link PollInfoList }
	 *     
	 */
	public void setList(PollInfoList value) {
		this.list = value;
	}

	/**
	 * Gets the value of the status property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Status }
	 *     
	 */
	public Status getStatus() {
		return status;
	}

	/**
	 * Sets the value of the status property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Status }
	 *     
	 */
	public void setStatus(Status value) {
		this.status = value;
	}

}
