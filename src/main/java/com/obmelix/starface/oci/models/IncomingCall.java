/*
 * Call subtype that adds the number that was dialed. It inherits equality and hashing from Call,
 * so the dialed number does not affect either; the text form lists it right after the state.
 */
package com.obmelix.starface.oci.models;

import com.obmelix.starface.oci.enums.CallState;

import java.util.UUID;

import org.joda.time.DateTime;

public class IncomingCall extends Call {

	protected String dialedNumber;
	
	/**
	 * Only the id is set; the state becomes UNKNOWN through Call and dialedNumber stays null.
	 */
	public IncomingCall(UUID id) {
		super(id);
	}

	public IncomingCall(UUID id, CallState state, Participant remote, DateTime startTime, DateTime connectTime,
			DateTime hangupTime, String dialedNumber) {
		super(id, state, remote, startTime, connectTime, hangupTime);
		this.dialedNumber = dialedNumber;
	}
	
	public String getDialedNumber() {
		return dialedNumber;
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
