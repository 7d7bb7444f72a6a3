/*
 * Six optional boolean elements, from read to manage, that JAXB binds through the fields.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty propOrder maps to an xs:all group, so on unmarshalling the elements may appear in any
 * order rather than in field order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Rights", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
})
public class Rights {

	// Each flag is a Boolean so that an absent element differs from false. A null means the
	// element was missing, and unboxing it throws NullPointerException.
	protected Boolean read;
	protected Boolean add;
	protected Boolean edit;
	protected Boolean delete;
	protected Boolean share;
	protected Boolean manage;

	public Boolean isRead() {
		return read;
	}

	public void setRead(Boolean value) {
		this.read = value;
	}

	public Boolean isAdd() {
		return add;
	}

	public void setAdd(Boolean value) {
		this.add = value;
	}

	public Boolean isEdit() {
		return edit;
	}

	public void setEdit(Boolean value) {
		this.edit = value;
	}

	public Boolean isDelete() {
		return delete;
	}

	public void setDelete(Boolean value) {
		this.delete = value;
	}

	public Boolean isShare() {
		return share;
	}

	public void setShare(Boolean value) {
		this.share = value;
	}

	public Boolean isManage() {
		return manage;
	}

	public void setManage(Boolean value) {
		this.manage = value;
	}

}
