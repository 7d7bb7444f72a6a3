package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProblemList complex type.
 * 
 * <pre>
 * &lt;complexType name="ProblemList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="entry" type="{http://schemas.novell.com/2005/01/GroupWise/types}ProblemEntry" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProblemList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
		"entry"
		})
public class ProblemList {

	// This stays null until first access. getEntry creates it, with one ProblemEntry per entry
	// element.
	protected List<ProblemEntry> entry;

	/**
	 * Gets the value of the entry property.
	 * 
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the entry property.
	 * 
	 * <p>For example, to add a new item, do as follows:
	 * <pre>
	 *    getEntry().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link ProblemEntry }
	 */
	public List<ProblemEntry> getEntry() {
		// getEntry never returns null, so an empty problem list and a missing one both read as
		// zero entries.
		if (entry == null) {
			entry = new ArrayList<>();
		}
		return this.entry;
	}

}
