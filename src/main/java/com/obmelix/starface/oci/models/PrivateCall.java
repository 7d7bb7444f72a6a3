/*
 * OutgoingCall subtype with no extra state; since Call.equals compares classes, it never equals a
 * plain OutgoingCall.
 */
package com.obmelix.starface.oci.models;

import com.obmelix.starface.oci.enums.CallState;

import java.util.UUID;

import org.joda.time.DateTime;

public class PrivateCall extends OutgoingCall {

	public PrivateCall(UUID id, CallState state, Participant remote, DateTime startTime, DateTime connectTime,
			DateTime hangupTime) {
		super(id, state, remote, startTime, connectTime, hangupTime);
	}

}
