/*
 * Optional reply-request settings: a whenConvenient flag followed by a byDate timestamp, bound by
 * JAXB in that order.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendOptionsRequestReply", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
		"whenConvenient", "byDate"
})
public class SendOptionsRequestReply {

	protected Boolean whenConvenient;
	// Marshalled as xs:dateTime. If the XMLGregorianCalendar has no timezone set, the written
	// value carries no zone offset.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar byDate;

	public Boolean isWhenConvenient() {
		return whenConvenient;
	}

	public void setWhenConvenient(Boolean value) {
		this.whenConvenient = value;
	}

	public XMLGregorianCalendar getByDate() {
		return byDate;
	}

	public void setByDate(XMLGregorianCalendar value) {
		this.byDate = value;
	}

}
