/*
 * Extends ContainerItem with eight optional rule elements, from execution through actions. JAXB
 * writes them in the listed order after the superclass elements and omits null ones. The actions
 * element wraps its RuleAction entries in a RuleActionList.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Rule", namespace = "http://schemas.novell.com/2005/01/GroupWise/types", propOrder = {
		"execution", "sequence", "enabled", "types", "source", "conflict", "filter", "actions"
})
public class Rule extends ContainerItem {

	protected Execution execution;
	// A boxed Integer, so an absent sequence stays null rather than reading as 0.
	protected Integer sequence;
	protected Boolean enabled;
	protected String types;
	protected String source;
	// The schema default Ignore is metadata only. getConflict returns null, not an Ignore
	// constant, when nothing was set or read.
	@XmlElement(defaultValue = "Ignore")
	protected AppointmentConflict conflict;
	protected Filter filter;
	// Holds the actions wrapper. The list inside it is created lazily by RuleActionList.getAction.
	protected RuleActionList actions;

	public Execution getExecution() {
		return execution;
	}

	public void setExecution(Execution value) {
		this.execution = value;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer value) {
		this.sequence = value;
	}

	public Boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(Boolean value) {
		this.enabled = value;
	}

	public String getTypes() {
		return types;
	}

	public void setTypes(String value) {
		this.types = value;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String value) {
		this.source = value;
	}

	public AppointmentConflict getConflict() {
		return conflict;
	}

	public void setConflict(AppointmentConflict value) {
		this.conflict = value;
	}

	public Filter getFilter() {
		return filter;
	}

	public void setFilter(Filter value) {
		this.filter = value;
	}

	public RuleActionList getActions() {
		return actions;
	}

	public void setActions(RuleActionList value) {
		this.actions = value;
	}

}
