package com.obmelix.starface.oci.processing.events;

import java.util.UUID;

/**
 * Internes Event, um Änderungen der Call-ID für einen Call zu ignorieren
 *
 */
public class IgnoreCallIdChangesEvent extends IgnoreNextEvent {

	/**
	 * Adds no fields; only this subclass type sets it apart from other IgnoreNextEvent kinds.
	 */
	public IgnoreCallIdChangesEvent(long accountId, UUID callId, int amountToIgnore) {
		super(accountId, callId, amountToIgnore);
	}

}
