/*
 * Call subtype adding no fields; its own class makes it unequal to other Call kinds holding the
 * same data.
 */
package com.obmelix.starface.oci.models;

import com.obmelix.starface.oci.enums.CallState;

import java.util.UUID;

import org.joda.time.DateTime;

public class OutgoingCall extends Call {

	public OutgoingCall(UUID id, CallState state, Participant remote, DateTime startTime, DateTime connectTime,
			DateTime hangupTime) {
		super(id, state, remote, startTime, connectTime, hangupTime);
	}

}
