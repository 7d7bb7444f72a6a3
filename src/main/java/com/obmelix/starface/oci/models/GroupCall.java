/*
 * Incoming call that also records the Group it went through, printed after the dialed number in
 * its text form. equals and hashCode are inherited from Call and do not include the group or the
 * dialed number.
 */
package com.obmelix.starface.oci.models;

import com.obmelix.starface.oci.enums.CallState;

import java.util.UUID;

import org.joda.time.DateTime;

public class GroupCall extends IncomingCall {

	protected Group group;

	/**
	 * The group is stored as given; null is not rejected.
	 */
	public GroupCall(UUID id, CallState state, Participant remote, DateTime startTime, DateTime connectTime,
			DateTime hangupTime, Group group, String dialedNumber) {
		super(id, state, remote, startTime, connectTime, hangupTime, dialedNumber);
		this.group = group;
	}

	public Group getGroup() {
		return group;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
		sb.append("(");
		sb.append("id:");
		sb.append(this.id);
		sb.append(" state:");
		sb.append(this.state);
		sb.append(" dialedNumber:");
		sb.append(this.dialedNumber);
		sb.append(" group:");
		sb.append(this.group);
		sb.append(" remote:");
		sb.append(this.remote);
		sb.append(" startTime:");
		sb.append(this.startTime);
		sb.append(" connectTime:");
		sb.append(this.connectTime);
		sb.append(" hangupTime:");
		sb.append(this.hangupTime);
		sb.append(")");
		return sb.toString();
	}

}
