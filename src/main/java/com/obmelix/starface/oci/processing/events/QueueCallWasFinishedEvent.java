package com.obmelix.starface.oci.processing.events;

import java.util.UUID;

/**
 * Internes Event, das angibt, dass ein Queue-Call beendet wurde in diesem account
 * 
 */
public class QueueCallWasFinishedEvent extends InternalUserEvent {

	/**
	 * accountId is the user account it is queued under; callId names the queue call.
	 */
	public QueueCallWasFinishedEvent(Long accountId, UUID callId) {
		super(accountId, callId);
	}

}
