package com.obmelix.starface.oci.processing.events;

import java.util.UUID;

/**
 * Internes Event, um connect-Events für einen Call zu ignorieren
 *
 */
public class IgnoreConnectsEvent extends IgnoreNextEvent {

	/**
	 * Adds no fields; only this subclass type sets it apart from other IgnoreNextEvent kinds.
	 */
	public IgnoreConnectsEvent(long accountId, UUID callId, int amountToIgnore) {
		super(accountId, callId, amountToIgnore);
	}

}
