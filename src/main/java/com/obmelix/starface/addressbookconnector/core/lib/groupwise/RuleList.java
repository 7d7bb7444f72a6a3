/*
 * JAXB-bound list of Rule elements in the GroupWise types namespace. It is read and filled through
 * the live list that getRule creates on first access.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RuleList", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
    "rule"
})
public class RuleList {

    protected List<Rule> rule;

    /**
     * Gets the value of the rule property (the live list, never null).
     */
    public List<Rule> getRule() {
        // An absent rule element leaves the field null until this first call.
        if (rule == null) {
            rule = new ArrayList<Rule>();
        }
        return this.rule;
    }

}
