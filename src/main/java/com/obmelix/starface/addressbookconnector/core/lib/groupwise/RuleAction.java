/*
 * One action of a rule: the required type element comes first, followed by five optional elements
 * in the listed order, each omitted from the XML when null.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RuleAction", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "type",
    "container",
    "item",
    "message",
    "acceptLevel",
    "categories"
})
public class RuleAction {

    // The only field marked required, though the setter still accepts null. Its XML text must
    // match a RuleActionType constant exactly.
    @XmlElement(required = true)
    protected RuleActionType type;
    protected String container;
    // Typed as Mail, so only a Mail or a subclass of it can be attached here.
    protected Mail item;
    protected String message;
    protected AcceptLevel acceptLevel;
    protected CategoryRefList categories;

	public RuleActionType getType() {
        return type;
    }

	public void setType(RuleActionType value) {
        this.type = value;
    }

	public String getContainer() {
        return container;
    }

	public void setContainer(String value) {
        this.container = value;
    }

	public Mail getItem() {
        return item;
    }

	public void setItem(Mail value) {
        this.item = value;
    }

	public String getMessage() {
        return message;
    }

	public void setMessage(String value) {
        this.message = value;
    }

	public AcceptLevel getAcceptLevel() {
        return acceptLevel;
    }

	public void setAcceptLevel(AcceptLevel value) {
        this.acceptLevel = value;
    }

	public CategoryRefList getCategories() {
        return categories;
    }

	public void setCategories(CategoryRefList value) {
        this.categories = value;
    }

}
