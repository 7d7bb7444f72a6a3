package com.obmelix.starface.oci.processing.events;

import java.util.UUID;

/**
 * Internes Event, um einen Call mit einer neuen ID in diesem Account zu erwarten
 * 
 */
public class WaitForNewCallIdEvent extends InternalUserEvent {

	/**
	 * A primitive accountId, boxed to the Long key that the account executor uses.
	 */
	public WaitForNewCallIdEvent(long accountId, UUID callId) {
		super(accountId, callId);
	}

}
