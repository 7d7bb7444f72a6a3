/*
 * Wraps the repeated action elements of a rule in one list that JAXB fills through the field.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RuleActionList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "action"
})
public class RuleActionList {

    protected List<RuleAction> action;

	// Creates the list on first call and returns the live list; there is no setter. Callers add or
	// remove entries on the returned list, and an empty list marshals as no action elements at
	// all.
	public List<RuleAction> getAction() {
        if (action == null) {
            action = new ArrayList<RuleAction>();
        }
        return this.action;
    }

}
