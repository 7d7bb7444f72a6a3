/*
 * Wraps a list of junk entries for JAXB. getEntry() creates the list on first call, and there is
 * no setter, so callers add or remove entries on the returned list itself.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JunkHandlingList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = { "entry" })
public class JunkHandlingList {

	protected List<JunkEntry> entry;

	public List<JunkEntry> getEntry() {
		if (this.entry == null) {
			this.entry = new ArrayList<JunkEntry>();
		}
		return this.entry;
	}
}
