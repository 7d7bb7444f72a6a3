package com.obmelix.starface.oci.processing.events;

import java.util.UUID;

/**
 * Internes Event, das angibt, dass ein account weitergeleitet wird
 * 
 */
public class WasTransferedEvent extends InternalUserEvent {

	/**
	 * A primitive accountId, boxed to the Long key that the account executor uses.
	 */
	public WasTransferedEvent(long accountId, UUID callId) {
		super(accountId, callId);
	}

}
