/*
 * GroupCall whose group must be a Queue; it otherwise stores and prints what GroupCall does, under
 * its own class name.
 */
package com.obmelix.starface.oci.models;

import com.obmelix.starface.oci.enums.CallState;

import java.util.UUID;

import org.joda.time.DateTime;

public class QueueCall extends GroupCall {

	public QueueCall(UUID id, CallState state, Participant remote, DateTime startTime, DateTime connectTime,
			DateTime hangupTime, Queue group, String dialedNumber) {
		super(id, state, remote, startTime, connectTime, hangupTime, group, dialedNumber);
	}

}
