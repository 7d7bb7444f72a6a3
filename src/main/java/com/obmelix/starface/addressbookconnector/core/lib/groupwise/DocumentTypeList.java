/*
 * Wraps a repeated sequence of DocumentType elements named item, which JAXB fills through the
 * field.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentTypeList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
		"item" })
public class DocumentTypeList {
	protected List<DocumentType>	item;

	// Creates the list lazily, so callers never get null and can add items straight to the
	// returned live list.
	public List<DocumentType> getItem() {
		if (this.item == null)
			this.item = new ArrayList<DocumentType>();

		return this.item;
	}
}
