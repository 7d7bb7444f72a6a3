package com.obmelix.starface.oci.processing.events;

import java.util.UUID;

/**
 * Internes Event, um hangup-Events für einen Call zu ignorieren
 * 
 */
public class IgnoreHangupsEvent extends IgnoreNextEvent {

	/**
	 * Adds no fields; only this subclass type sets it apart from other IgnoreNextEvent kinds.
	 */
	public IgnoreHangupsEvent(long accountId, UUID callId, int amountToIgnore) {
		super(accountId, callId, amountToIgnore);
	}

}
