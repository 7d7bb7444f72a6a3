package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PollInfoList complex type.
 * 
 * <pre>
 * &lt;complexType name="PollInfoList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="info" type="{http://schemas.novell.com/2005/01/GroupWise/types}PollInfo" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PollInfoList", propOrder = {
		"info"
		})
public class PollInfoList {

	// This stays null until getInfo is first called. JAXB fills it with one PollInfo per info
	// element, in document order.
	protected List<PollInfo> info;

	/**
	 * Gets the value of the info property.
	 * 
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the info property.
	 * 
	 * <p>For example, to add a new item, do as follows:
	 * <pre>
	 *    getInfo().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link PollInfo }
	 */
	public List<PollInfo> getInfo() {
		// A list with no info elements therefore reads as zero entries, never null. Callers change
		// this instance directly.
		if (info == null) {
			info = new ArrayList<>();
		}
		return this.info;
	}

}
