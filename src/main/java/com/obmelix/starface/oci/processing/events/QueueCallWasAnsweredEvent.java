package com.obmelix.starface.oci.processing.events;

import java.util.UUID;

/**
 * Internes Event, das angibt, dass ein Queue-Call angenommen wurde in diesem account
 * 
 */
public class QueueCallWasAnsweredEvent extends InternalUserEvent {

	/**
	 * accountId is the user account it is queued under; callId names the queue call.
	 */
	public QueueCallWasAnsweredEvent(Long accountId, UUID callId) {
		super(accountId, callId);
	}

}
