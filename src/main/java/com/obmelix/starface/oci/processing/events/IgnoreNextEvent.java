/*
 * User event that carries how many upcoming events for a call are to be skipped; toString appends
 * that count after the target and call ID.
 */
package com.obmelix.starface.oci.processing.events;

import java.util.UUID;

public class IgnoreNextEvent extends InternalUserEvent {

	private final int amountToIgnore;

	public IgnoreNextEvent(long accountId, UUID callId, int amountToIgnore) {
		super(accountId, callId);
		this.amountToIgnore = amountToIgnore;
	}

	public int getAmountToIgnore() {
		return amountToIgnore;
	}

	@Override
	public String toString() {
		return super.toString() + " amountToIgnore:" + amountToIgnore;
	}
}
