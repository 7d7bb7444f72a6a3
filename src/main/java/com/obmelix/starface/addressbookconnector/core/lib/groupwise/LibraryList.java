/*
 * Holds libraries for JAXB as a single list that getLibrary() allocates on first access; there is
 * no setter, so entries are added to the returned list.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LibraryList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = { "library" })
public class LibraryList {

	protected List<Library> library;

	public List<Library> getLibrary() {
		if (this.library == null) {
			this.library = new ArrayList<Library>();
		}
		return this.library;
	}
}
